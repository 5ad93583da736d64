/*
 * Reads a boolean "flag" from the reply to learn whether the house in MinSuDetailAty is already a
 * favorite. It stores the result in the favorited field that the collect callbacks also change.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import com.example.yimin.yiminlodge.R;

import org.json.JSONException;
import org.json.JSONObject;

 class FavoriteStatusCallback extends com.zhy.http.okhttp.callback.StringCallback {
     final MinSuDetailAty activity;

    FavoriteStatusCallback( MinSuDetailAty activity) {
       this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(String response, int id) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            activity.favorited = jsonObject.getBoolean("flag");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the favorited case changes the image. When favorited is false, or parsing failed
        // and the field kept its old value, the button is left untouched.
        if (activity.favorited)
            activity.favoriteButton.setImageResource(R.mipmap.minu_detail_alreadshou);
    }
}
