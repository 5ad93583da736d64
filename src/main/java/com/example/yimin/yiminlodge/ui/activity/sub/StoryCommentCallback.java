/*
 * Finishes a story comment submission for StoryCommentAty. The progress dialog is dismissed on
 * every outcome. Status 200 shows a success toast and closes the screen, and any other status
 * shows the server's msg.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.util.Log;

import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

class StoryCommentCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final StoryCommentAty activity;

    StoryCommentCallback(StoryCommentAty activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        activity.progressDialog.dismiss();
        ToastUtils.showToast(activity, "提交出错，请检查网络");
    }

    @Override
    public void onResponse(String response, int id) {
        Log.i("Dev", response);
        // The dialog is dismissed before the status check, so it closes whatever the reply says.
        activity.progressDialog.dismiss();
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            ToastUtils.showToast(activity, "评论成功");
            activity.finish();
        } else {
            ToastUtils.showToast(activity, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
