/*
 * Handles the reply to a verification code request on MyChangePass_Activity. A "200" status shows
 * the yanzhengmafasong string and starts the activity's countDownTimer. An error or any other
 * status makes sendCodeView clickable again right away so the user can retry.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.util.Log;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

class SendCodeCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final MyChangePass_Activity activity;

    SendCodeCallback(MyChangePass_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        Log.i("XRX", "re==" + e.toString());
        activity.sendCodeView.setClickable(true);
        ToastUtils.showToast(activity.context,
                activity.getResources().getString(R.string.fasongshibaiqing));
    }

    @Override
    public void onResponse(String response, int id) {
        Log.i("XRX", "re==" + response);
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            ToastUtils.showToast(activity.context, activity
                    .getResources().getString(R.string.yanzhengmafasong));

            // Success is the only path that does not re-enable sendCodeView in this callback.
            activity.countDownTimer.start();
        } else {
            activity.sendCodeView.setClickable(true);
            ToastUtils.showToast(activity.context,
                    JsonUtils.getJsonField(response, "msg"));
        }
    }
}
