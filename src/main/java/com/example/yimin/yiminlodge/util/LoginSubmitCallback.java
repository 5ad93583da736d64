/*
 * Handles the login POST response. It first closes the progress dialog passed in. On status "200"
 * it saves the user from the response, opens MainActivity and closes the login dialog held by the
 * LoginSubmitClickListener; any other status shows the server's msg. The context and the login
 * dialog are both read through that listener.
 */
package com.example.yimin.yiminlodge.util;

import android.app.Dialog;
import android.content.Intent;

import com.zhy.http.okhttp.callback.StringCallback;
import com.example.yimin.yiminlodge.MainActivity;

import okhttp3.Call;

/**
 * 登录请求回调，成功后进入系统主页
 */

class LoginSubmitCallback extends StringCallback {
    final LoginSubmitClickListener clickListener;
    final Dialog progressDialog;

    LoginSubmitCallback(LoginSubmitClickListener clickListener, Dialog dialog) {

        this.clickListener = clickListener;
        this.progressDialog = dialog;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtils.showToast(clickListener.context, "服务器繁忙请稍后重试");
        // Guarded by isShowing, so a dialog that is already gone is left alone.
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String response, int id) {
        /*
         * 隐藏对话框
         * */
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        /*
         * 如果返回的 status:200,说明登录成功
         * */
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            ToastUtils.showToast(clickListener.context, "登录成功");
            AppUtils.saveUser(response, clickListener.context);//保存用户信息
            /*
             * 进入系统主页
             * */
            clickListener.context.startActivity(new Intent(clickListener.context, MainActivity.class));
            // The login dialog closes only after MainActivity is started; on failure it stays open
            // for another attempt.
            if (clickListener.loginDialog.isShowing()) {
                clickListener.loginDialog.dismiss();
            }
        } else {
            ToastUtils.showToast(clickListener.context, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
