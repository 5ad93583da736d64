/*
 * Handles each page request for the system message list. Both refresh indicators are stopped and
 * the loading dialog is dismissed on every outcome. Status 200 hands the reply to parseMessages,
 * and other statuses show the server's msg. On a network failure, pageNum is also lowered when
 * loadMode is 1.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Context;

import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

class XiTongMsgCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final XiTongMsg_Activity activity;
    final Context context;

    XiTongMsgCallback(XiTongMsg_Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        ToastUtils.showToast(context, "错误");
        activity.refreshView.completeHeaderRefresh();
        activity.refreshView.completeFooterRefresh();
        activity.loadingDialog.dismiss();
        // Only loadMode 1 changes the page number here, for example from 3 back to 2; other modes
        // leave pageNum unchanged.
        if (activity.loadMode == 1) activity.pageNum--;
    }

    @Override
    public void onResponse(String response, int id) {
        // Both indicators are stopped whichever one started the request, because this callback
        // does not know which gesture triggered it.
        activity.refreshView.completeHeaderRefresh();//停止下拉
        activity.refreshView.completeFooterRefresh();//停止上拉

        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            activity.parseMessages(response);
            activity.loadingDialog.dismiss();
        } else if (JsonUtils.getJsonField(response, "status").equals("1900")) {
            activity.loadingDialog.dismiss();
            ToastUtils.showToast(context, JsonUtils.getJsonField(response, "msg"));
        } else {
            activity.loadingDialog.dismiss();
            ToastUtils.showToast(context, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
