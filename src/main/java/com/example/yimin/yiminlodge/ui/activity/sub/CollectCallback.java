/*
 * Handles the reply to a request that adds a house to favorites. It mirrors the removal callback:
 * on success it sets favorited to true and switches favoriteButton to the minu_detail_alreadshou
 * image.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.util.Log;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

class CollectCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final MinSuDetailAty activity;

    CollectCallback(MinSuDetailAty activity ) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        Log.i("Xu", e.toString());
        // The button is re-enabled on both paths, so it can be pressed again after a failure or
        // after any reply.
        activity.favoriteButton.setClickable(true);
        ToastUtils.showToast(activity, "收藏失败，请检查网络");
    }

    @Override
    public void onResponse(String response, int id) {
        Log.i("Xu", "response" + response);
        activity.favoriteButton.setClickable(true);
        // On any status other than "200", the flag and image stay as they were and the server's
        // "msg" is shown.
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            activity.favorited = true;
            activity.favoriteButton.setImageResource(R.mipmap.minu_detail_alreadshou);
            ToastUtils.showToast(activity, "收藏成功");
        } else {
            ToastUtils.showToast(activity,
                    JsonUtils.getJsonField(response, "msg"));
        }
    }
}
