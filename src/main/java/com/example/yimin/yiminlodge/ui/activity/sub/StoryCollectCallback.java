/*
 * Handles the reply to a collect request from StoryDetailAty. On every outcome the collect icon is
 * made clickable again. On status 200 it sets collected, shows the selected icon, and adds one to
 * the count in collectCountText.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

class StoryCollectCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final StoryDetailAty activity;

    StoryCollectCallback(StoryDetailAty activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        activity.collectImage.setClickable(true);
        ToastUtils.showToast(activity, "收藏失败，请检查网络");
    }

    @Override
    public void onResponse(String response, int id) {
        activity.collectImage.setClickable(true);
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            activity.collected = true;
            // The count is read back from the label in full-width brackets. For example "（12）"
            // splits to "12）", loses the closing bracket, and is written back as "（13）". A label
            // without "（" throws.
            String count = ("" + activity.collectCountText.getText()).split("（")[1].replace("）", "");
            activity.collectCountText.setText("（" + (Integer.parseInt(count) + 1) + "）");
            ToastUtils.showToast(activity, "收藏成功");
            activity.collectImage.setImageResource(R.mipmap.shoucangxuan);
        } else {
            ToastUtils.showToast(activity, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
