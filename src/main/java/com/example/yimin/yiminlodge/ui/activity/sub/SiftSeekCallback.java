/*
 * Shows keyword search results for SiftSeek_Activity. On status 200 it parses the houses, builds a
 * HouseSearchAdapter over them, and attaches the activity's empty view to the list. Any other
 * status shows the server's msg, and network failures are only logged.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.util.Log;

import com.example.yimin.yiminlodge.ui.adapter.HouseSearchAdapter;
import com.example.yimin.yiminlodge.util.JsonParser;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

class SiftSeekCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final SiftSeek_Activity activity;

    SiftSeekCallback(SiftSeek_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        Log.i("Dev", e.toString());
    }

    @Override
    public void onResponse(final String response, int id) {
        Log.i("Dev", response);
        // getJsonField returns a string, so the status is compared with the text "200", not the
        // number.
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            activity.houses = JsonParser.parseKeywordHouses(response);
            Log.i("Dev", activity.houses.size() + "  ");
            // An empty result is replaced with null before the adapter is built, so the adapter
            // receives null rather than an empty list.
            if (activity.houses.size() == 0) {
                activity.houses = null;
            }
            activity.houseAdapter = new HouseSearchAdapter(activity, activity.houses);
            activity.houseList.setAdapter(activity.houseAdapter);
            activity.houseList.setEmptyView(activity.emptyView);
        } else {
            ToastUtils.showToast(activity, JsonUtils.getJsonField(response, "msg"));
        }
    }

}
