/*
 * Handles the reply to a booking sent from YuDingAty. The loading dialog is dismissed on both
 * failure and reply. When JsonParser.parseStatus returns 200, the OrderBean's order id, order
 * number, hotel type id and price go as extras to a new GoPay_Activity; any other value toasts the
 * parsed message.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;
import com.example.yimin.yiminlodge.bean.OrderBean;
import com.example.yimin.yiminlodge.util.JsonParser;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

import okhttp3.Call;

class OrderSubmitCallback extends StringCallback {
    final YuDingAty yuDingActivity;

    OrderSubmitCallback(YuDingAty yuDingActivity) {
        super();
        this.yuDingActivity = yuDingActivity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.i("", e.toString());
        ToastUtils.showToast(yuDingActivity.context, "");
        yuDingActivity.loadingDialog.dismiss();
    }

    /**
     * 当订单提交成功网络状态为200后，跳转到支付页面*/
    @Override
    public void onResponse(String response, int id) {
        yuDingActivity.loadingDialog.dismiss();
        Log.i("", response);
        // Here the status is read as a number through JsonParser, not compared with the string
        // "200" as in the other callbacks.
        if (JsonParser.parseStatus(response) == 200) {
            OrderBean orderBean = JsonUtils.parseObject(response, OrderBean.class);
            // YuDingAty is not finished here, so it stays beneath the payment screen.
            Intent it = new Intent(yuDingActivity.context, GoPay_Activity.class);
            it.putExtra("id", orderBean.getData()
                    .getHotelTypeOrdersId());
            it.putExtra("orderNumber", orderBean.getData()
                    .getOrderNumber());
            it.putExtra("hotelTypeId", orderBean.getData()
                    .getHotelTypeId());
            it.putExtra("price", orderBean.getData()
                    .getPrice());
            yuDingActivity.startActivity(it);
        } else {
            ToastUtils.showToast(yuDingActivity.context, JsonParser.parseMsg(response));
        }
    }
}
