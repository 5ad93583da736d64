/*
 * Handles the server reply to an order cancellation sent from CancelList_Activity. If the reply's
 * "status" field is "200", it clears the activity stack, reopens MainActivity and then
 * DingdanActivity, and shows a fixed success toast. Any other status shows the server's "msg"
 * field as a toast, and a transport failure shows a toast from onError.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Context;

import com.zhy.http.okhttp.callback.StringCallback;
import com.example.yimin.yiminlodge.MainActivity;
import com.example.yimin.yiminlodge.common.MainApplication;
import com.example.yimin.yiminlodge.ui.activity.DingdanActivity;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

import okhttp3.Call;

class CancelOrderCallback extends StringCallback {
    final CancelList_Activity cancelListActivity;
    final Context context;

    CancelOrderCallback(CancelList_Activity cancelListActivity, Context context) {
        super();
        this.cancelListActivity = cancelListActivity;
        this.context = context;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtils.showToast(context, "");
    }

    @Override
    public void onResponse(String response, int id) {
        if (JsonUtils.getJsonField(response, "status")
                .equals("200")) {
            // Every existing activity is finished first, so the two opened next form the new
            // stack, with DingdanActivity on top of MainActivity.
            MainApplication.finishAllActivities();
            cancelListActivity.openActivity(MainActivity.class, null);
            cancelListActivity.openActivity(DingdanActivity.class, null);
            ToastUtils.showToast(context, "取消订单成功");
        } else {
            ToastUtils.showToast(context, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
