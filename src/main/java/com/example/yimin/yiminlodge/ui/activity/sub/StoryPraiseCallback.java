/*
 * Applies a successful like in StoryDetailAty. On status 200 it shows the selected like icon,
 * raises the displayed like count by one, and sets liked to false. Other statuses show the
 * server's msg, and network failures show a toast.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

class StoryPraiseCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final StoryDetailAty activity;

    StoryPraiseCallback(StoryDetailAty activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        ToastUtils.showToast(activity, "点赞失败，请检查网络");
    }

    @Override
    public void onResponse(String response, int id) {
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            ToastUtils.showToast(activity, "点赞成功");
            activity.likeImage.setImageResource(R.mipmap.dianzanxuan);
            String likeCount = activity.likeCountText.getText() + "";
            // Parses the count out of the bracketed label, so "（4）" becomes 4 and is shown as
            // "（5）". The label must keep the form StoryCountsCallback writes.
            String count = likeCount.split("（")[1].replace("）", "");
            int like = Integer.parseInt(count);
            activity.likeCountText.setText("（" + (like + 1) + "）");
            activity.liked = false;
        } else {
            ToastUtils.showToast(activity, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
