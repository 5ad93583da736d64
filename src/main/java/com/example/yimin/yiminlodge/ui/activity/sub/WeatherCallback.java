/*
 * Fills the temperature and weather text on MinSuDetailAty from the weather reply. It hides
 * weatherLayout whenever the data cannot be shown: on a network error, on a status other than
 * "200", or on any exception while parsing or reading the nested result.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.view.View;

import com.example.yimin.yiminlodge.bean.NewTianqi;
import com.example.yimin.yiminlodge.util.JsonUtils;

 class WeatherCallback extends com.zhy.http.okhttp.callback.StringCallback {
     final MinSuDetailAty activity;

    WeatherCallback( MinSuDetailAty activity) {
       this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        activity.weatherLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            try {
                // A missing level anywhere in data.weather.result throws a NullPointerException.
                // The broad catch below turns that into hiding the layout instead of crashing.
                NewTianqi newTianqi = JsonUtils.parseObject(response,
                        NewTianqi.class);
                activity.temperatureView.setText(newTianqi.getData().getWeather()
                        .getResult().getTemp()
                        + "℃");
                // Joins weather, "/", wind direction and wind power, with no separator between the
                // last two. For example, the values "A", "B" and "C" display as "A/BC".
                activity.weatherView
                        .setText(newTianqi.getData().getWeather().getResult()
                                .getWeather()
                                + "/"
                                + newTianqi.getData().getWeather().getResult()
                                .getWinddirect()
                                + newTianqi.getData().getWeather().getResult()
                                .getWindpower());
            } catch (Exception e) {
                activity.weatherLayout.setVisibility(View.GONE);
            }
        } else {
            activity.weatherLayout.setVisibility(View.GONE);
        }
    }
}
