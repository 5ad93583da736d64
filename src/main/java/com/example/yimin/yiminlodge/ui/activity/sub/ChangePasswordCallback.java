/*
 * Handles the reply to the password change request from MyChangePass_Activity. It closes the
 * loading dialog and, on success, finishes the screen through activity.context.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.util.Log;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

class ChangePasswordCallback extends com.zhy.http.okhttp.callback.StringCallback{
    final MyChangePass_Activity activity;

    ChangePasswordCallback(MyChangePass_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        Log.i("XRX", "re==" + e.toString());
        // The dialog is dismissed on both the error and reply paths, so a network failure does not
        // leave it covering the screen.
        activity.loadingDialog.dismiss();
        ToastUtils.showToast(activity.context,
                activity.getResources().getString(R.string.chongzhimima));
    }

    @Override
    public void onResponse(String response, int id) {
        Log.i("XRX", "re==" + response);
        activity.loadingDialog.dismiss();
        // A "status" of "200" shows the chongzhichenggong string and finishes the screen. Any
        // other status keeps the screen open and shows the server's "msg".
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            ToastUtils.showToast(activity.context, activity
                    .getResources().getString(R.string.chongzhichenggong));
            activity.context.finish();
        } else {
            ToastUtils.showToast(activity.context,
                    JsonUtils.getJsonField(response, "msg"));
        }
    }
}
