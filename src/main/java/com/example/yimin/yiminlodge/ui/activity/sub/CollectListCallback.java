/*
 * Receives a page of the user's favorites for MyCollect_Activity. It closes the loading dialog and
 * both refresh indicators before looking at the reply. A "200" status hands the raw response to
 * collectActivity.onResult for parsing. A "1900" status shows the server's "msg" and, on the first
 * page only, also reveals emptyLayout.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Context;
import android.view.View;

import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

 class CollectListCallback extends com.zhy.http.okhttp.callback.StringCallback {

     final MyCollect_Activity collectActivity;
     final Context context;

    CollectListCallback(MyCollect_Activity collectActivity, Context context) {
       this.collectActivity = collectActivity;
        this.context = context;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        ToastUtils.showToast(context, "服务器繁忙请稍后重试");
        // Header and footer are both completed on error too, so neither refresh indicator keeps
        // spinning after a failure.
        collectActivity.refreshView.completeHeaderRefresh();
        collectActivity.refreshView.completeFooterRefresh();
        if (collectActivity.loadingDialog.isShowing())
            collectActivity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(String response, int id) {
        if (collectActivity.loadingDialog.isShowing())
            collectActivity.loadingDialog.dismiss();
        collectActivity.refreshView.completeHeaderRefresh();
        collectActivity.refreshView.completeFooterRefresh();
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
                collectActivity.onResult(response);
        } else if (JsonUtils.getJsonField(response, "status").equals("1900")) {
            // With pageNum 0 the empty layout appears. With pageNum 2, for example, the rows
            // already shown stay visible and only the toast appears.
            if (collectActivity.pageNum == 0)
                collectActivity.emptyLayout.setVisibility(View.VISIBLE);
            ToastUtils.showToast(context, JsonUtils.getJsonField(response, "msg"));
        } else {
            ToastUtils.showToast(context, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
