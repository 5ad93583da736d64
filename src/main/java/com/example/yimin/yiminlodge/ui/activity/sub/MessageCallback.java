/*
 * Handles the reply to MyMessage_Activity's message request. Either outcome closes the loading
 * dialog. A status of "200" hides messageLayout and hands the raw JSON to showMessages; a status
 * of "1900" shows messageLayout and toasts the server's "msg" field.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Context;
import android.view.View;

import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

/**
 * 消息界面网络请求的Callback
 */
class MessageCallback extends com.zhy.http.okhttp.callback.StringCallback {

    final MyMessage_Activity activity;
    final Context context;

    MessageCallback(MyMessage_Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        ToastUtils.showToast(context, "错误");
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(String response, int id) {
        activity.loadingDialog.dismiss();
        // The status is read from the raw string for each test, and any status other than "200" or
        // "1900" changes nothing on screen beyond the dismissed dialog.
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            activity.messageLayout.setVisibility(View.GONE);
            activity.showMessages(response);
        } else if (JsonUtils.getJsonField(response, "status").equals("1900")) {
            activity.messageLayout.setVisibility(View.VISIBLE);
            ToastUtils.showToast(context, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
