/*
 * Handles the reply to removing a story from the collection. The collect icon is made clickable
 * again on every outcome. Status 200 clears collected, restores the plain icon, and lowers the
 * displayed count by one; other statuses show the server's msg.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

class StoryUncollectCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final StoryDetailAty activity;

    StoryUncollectCallback(StoryDetailAty activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        activity.collectImage.setClickable(true);
        ToastUtils.showToast(activity, "取消收藏失败，请检查网络");
    }

    @Override
    public void onResponse(String response, int id) {
        activity.collectImage.setClickable(true);
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            activity.collected = false;
            ToastUtils.showToast(activity, "取消收藏成功");
            activity.collectImage.setImageResource(R.mipmap.pl_shoucang);
            String collectCount = activity.collectCountText.getText() + "";
            // Uses the same bracket parsing as the collect callback: "（3）" gives 3 and is
            // rewritten as "（2）". A label without "（" or with a non-numeric count throws.
            String count = collectCount.split("（")[1].replace("）", "");
            int collect = Integer.parseInt(count);
            activity.collectCountText.setText("（" + (collect - 1) + "）");
        } else {
            ToastUtils.showToast(activity, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
