/*
 * Shows the result of loading or clearing the foot mark list on MyFootMark_Activity, with
 * refreshMode choosing how a reply is shown. The loading dialog and both refresh indicators are
 * closed first on every path. A "200" status either clears the view (mode 3) or passes the
 * response to onResult. A "1900" status swaps in the empty layout only in mode 0.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Context;
import android.view.View;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

class FootMarkListCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final Context context;
    final MyFootMark_Activity footMarkActivity;

    FootMarkListCallback(MyFootMark_Activity footMarkActivity, Context context) {
        this.footMarkActivity = footMarkActivity;
        this.context = context;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        ToastUtils
                .showToast(context, "服务器繁忙请稍后重试");
        if (footMarkActivity.loadingDialog.isShowing())
            footMarkActivity. loadingDialog.dismiss();
        footMarkActivity.refreshView.completeHeaderRefresh();
        footMarkActivity.refreshView.completeFooterRefresh();
        // On error, pageNum is stepped back by one only when refreshMode is 1, for example from 3
        // to 2. In every other mode pageNum keeps its value.
        if (footMarkActivity.refreshMode == 1) footMarkActivity.pageNum--;
    }

    @Override
    public void onResponse(String response, int id) {
        if (footMarkActivity.loadingDialog.isShowing())
            footMarkActivity.loadingDialog.dismiss();
        footMarkActivity.refreshView.completeHeaderRefresh();
        footMarkActivity.refreshView.completeFooterRefresh();
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            // In refreshMode 3 a "200" reply counts as a completed clear. The qingkongzuji string
            // is shown and the list is hidden behind emptyLayout, and onResult is not called.
            if (footMarkActivity.refreshMode == 3) {
                ToastUtils.showToast(context, footMarkActivity.getResources().getString(R.string.qingkongzuji));
                footMarkActivity.emptyLayout.setVisibility(View.VISIBLE);
                footMarkActivity.listView.setVisibility(View.GONE);
            } else {
                footMarkActivity. listView.setVisibility(View.VISIBLE);
                footMarkActivity.onResult(response);
                footMarkActivity.emptyLayout.setVisibility(View.GONE);
            }
        } else if (JsonUtils.getJsonField(response, "status").equals("1900")) {
            ToastUtils.showToast(context, JsonUtils.getJsonField(response, "msg"));
            // Only refreshMode 0 hides the list here. In other modes the rows already loaded stay
            // visible and only the toast appears.
            if (footMarkActivity.refreshMode == 0) {
                footMarkActivity.emptyLayout.setVisibility(View.VISIBLE);
                footMarkActivity.listView.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showToast(context,
                    JsonUtils.getJsonField(response, "msg"));
        }
    }
}
