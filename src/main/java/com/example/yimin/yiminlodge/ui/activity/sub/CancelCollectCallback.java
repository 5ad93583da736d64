/*
 * Handles the reply to a request that removes a house from favorites, and updates the favorited
 * flag and favoriteButton on MinSuDetailAty.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.util.Log;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

class CancelCollectCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final MinSuDetailAty activity;

    CancelCollectCallback(MinSuDetailAty activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        Log.i("Xu", e.toString());
        // The button is re-enabled on both the error path and the reply path, so it can be pressed
        // again whatever the outcome.
        activity.favoriteButton.setClickable(true);
        ToastUtils.showToast(activity, "取消收藏失败，请检查网络");
    }

    @Override
    public void onResponse(String response, int id) {
        Log.i("Xu", "response" + response);
        activity.favoriteButton.setClickable(true);
        // Only a "status" of "200" clears the flag and swaps the image. Any other value leaves
        // favorited unchanged and shows the server's "msg" text.
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            activity.favorited = false;
            activity.favoriteButton.setImageResource(R.mipmap.minsu_detail_shou);
            ToastUtils.showToast(activity, "取消收藏成功");
        } else {
            ToastUtils.showToast(activity,
                    JsonUtils.getJsonField(response, "msg"));
        }
    }
}
