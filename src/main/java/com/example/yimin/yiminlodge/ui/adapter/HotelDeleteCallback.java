/*
 * Handles the server reply to a cancel-collection request sent by HotelDeleteClickListener. On
 * status "200" it shows the row's delete overlay and starts a thread that later asks the adapter's
 * handler to remove the row. Any other status shows the reply's "msg" field as a toast, and a
 * network error shows a fixed toast.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.view.View;

import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

class HotelDeleteCallback extends com.zhy.http.okhttp.callback.StringCallback {

    final HotelDeleteClickListener owner;

    HotelDeleteCallback(HotelDeleteClickListener owner){
        this.owner = owner;

    }


    @Override
    public void onError(okhttp3.Call call, Exception exception, int id) {
        ToastUtils.showToast(owner.adapter.context, "服务器繁忙请稍后重试");
    }

    @Override
    public void onResponse(String response, int id) {
        // The status field is compared as the string "200", not as a number.
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            this.owner.viewHolder.deleteLayout.setVisibility(View.VISIBLE);
            new Thread(new RemoveItemRunnable(this)).start();//延时后通过 Handler 移除该项
        } else {
            ToastUtils.showToast(owner.adapter.context, JsonUtils.getJsonField(response, "msg"));
        }

    }
}
