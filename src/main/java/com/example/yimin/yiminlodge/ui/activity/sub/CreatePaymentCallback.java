/*
 * Handles the server reply to a payment-creation request from GoPay_Activity. On status "200" it
 * reads the string at data.order and passes it to Pingpp.createPayment, using the activity's
 * context to start the payment flow. Any other status shows the server's "msg" field as a toast.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Context;

import com.zhy.http.okhttp.callback.StringCallback;
import com.pingplusplus.android.Pingpp;

import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

class CreatePaymentCallback extends StringCallback {
    final GoPay_Activity goPayActivity;
    final Context context;

    CreatePaymentCallback(GoPay_Activity goPayActivity, Context context) {
        this.goPayActivity = goPayActivity;
        this.context = context;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtils.showToast(context, "");
    }

    @Override
    public void onResponse(String response, int id) {

        String status = JsonUtils.getJsonField(response, "status");
        if (status.equals("200")) {
            try {

                // A JSON failure here, such as a missing "data" object or "order" field, is only
                // printed. No payment starts and no message is shown.
                JSONObject jsonObject = new JSONObject(response);

                JSONObject jsonObjectData = jsonObject.getJSONObject("data");

                String orderString = jsonObjectData.getString("order");
                Pingpp.createPayment(goPayActivity.context, orderString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showToast(context, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
