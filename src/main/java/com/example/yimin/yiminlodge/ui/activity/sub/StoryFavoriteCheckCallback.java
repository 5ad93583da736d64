/*
 * Reads whether the current story is already collected. The reply's boolean "flag" is copied into
 * the activity's collected field, and when it is true the collect icon switches to its selected
 * image.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.util.Log;

import com.example.yimin.yiminlodge.R;

import org.json.JSONException;
import org.json.JSONObject;

class StoryFavoriteCheckCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final StoryDetailAty activity;

    StoryFavoriteCheckCallback(StoryDetailAty activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        Log.i("Dev", " 否--" + e.toString());
    }

    @Override
    public void onResponse(String response, int id) {
        Log.i("Dev", "是否--" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // If the reply is not JSON or has no boolean flag, the exception is printed and
            // collected keeps its previous value. The check below still uses that value.
            activity.collected = jsonObject.getBoolean("flag");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (activity.collected) {
            activity.collectImage.setImageResource(R.mipmap.shoucangxuan);
        }
    }
}
