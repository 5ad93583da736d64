/*
 * Handles the order-list reply for MyOrder_Activity. Whether the call fails or succeeds, it ends
 * the header and footer refresh of both pull views and closes the loading dialog if it is showing.
 * A "200" status hands the JSON to showOrders. A "1900" status means no data: it shows the empty
 * view of the tab chosen by orderType, only when loadMode is 0, and toasts the server message.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.view.View;

import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

/**
 * 加载数据的Callback
 */
class OrderCallback extends com.zhy.http.okhttp.callback.StringCallback {

    final MyOrder_Activity activity;

    OrderCallback(MyOrder_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        ToastUtils.showToast(activity.context, "服务器繁忙请稍后重试");
        // Both pull views are completed whichever tab issued the request, so neither is left
        // refreshing after a failure.
        activity.pullToRefreshTwo.completeHeaderRefresh();
        activity.pullToRefreshTwo.completeFooterRefresh();
        activity.pullToRefreshOne.completeHeaderRefresh();
        activity.pullToRefreshOne.completeFooterRefresh();
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String response, int id) {
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        activity.pullToRefreshTwo.completeHeaderRefresh();
        activity.pullToRefreshTwo.completeFooterRefresh();
        activity.pullToRefreshOne.completeHeaderRefresh();
        activity.pullToRefreshOne.completeFooterRefresh();
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            activity.showOrders(response);
        } else if (JsonUtils.getJsonField(response, "status").equals("1900")) {
            //没有数据
            //没有数据显示结果
            switch (activity.orderType) {
                case 1:
                    // For any loadMode other than 0 the list already on screen stays visible and
                    // only the toast appears; an orderType other than 1 or 2 shows no empty view
                    // at all.
                    if(activity.loadMode == 0) {
                        activity.noDataOne.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    if(activity.loadMode == 0) {
                        activity.noDataTwo.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
            ToastUtils.showToast(activity.context, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
