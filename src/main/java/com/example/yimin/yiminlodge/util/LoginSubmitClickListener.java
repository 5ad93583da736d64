/*
 * Click handler for the login submit button. It checks that the phone field holds exactly 11
 * characters and the password at least 6. It then shows a progress dialog and POSTs the
 * credentials with device details to ApiUrls.signinUserUrl. The response goes to a
 * LoginSubmitCallback, which gets this listener, for its context and loginDialog, and the progress
 * dialog it must close.
 */
package com.example.yimin.yiminlodge.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.common.ApiUrls;

import java.util.HashMap;

final class LoginSubmitClickListener implements View.OnClickListener {
    final EditText phoneInput;
    final Context context;
    final EditText passwordInput;
    final Dialog loginDialog;

    LoginSubmitClickListener(EditText phoneInput, Context context, EditText passwordInput, Dialog loginDialog) {

        this.phoneInput = phoneInput;
        this.context = context;
        this.passwordInput = passwordInput;
        this.loginDialog = loginDialog;
    }

    /**
     * 点击登录   提交按钮事件
     */
    @Override
    public void onClick(View v) {
        /**
         * 验证手机号格式是否正确
         */
        if (!TextUtils.isEmpty(phoneInput.getText() + "".trim()) && (phoneInput.getText() + "".trim()).length() == 11) {
            //手机号正确  验证密码格式
            if (!TextUtils.isEmpty(passwordInput.getText() + "".trim()) && (passwordInput.getText() + "".trim()).length() >= 6) {


                final Dialog dialog = AppDialogs.createFullScreenProgressDialog(context, "正在登录...");
                dialog.show();
                /*
                  创建关于手机号和密码的Map集合，将集合通过get传输服务器获取数据并解析
                 */
                HashMap<String, String> map = new HashMap<String, String>();
                // Adds a fixed country prefix: a field holding 12345678901 is sent as
                // 86-12345678901.
                map.put("phoneNumber", "86-" + phoneInput.getText());
                map.put("password", "" + passwordInput.getText());
                map.put("phoneName", "Android--" + Build.MODEL);
                // A fixed literal, the same on every request.
                map.put("accessToken", "101010101010");
                map.put("phoneUserid", AppUtils.getPhoneId(context));
                map.put("version", "" + AppUtils.getAppVersion(context));
                // Tagged with this listener, so OkHttpUtils can cancel the request by that tag.
                com.zhy.http.okhttp.OkHttpUtils.post().url(ApiUrls.signinUserUrl).params(map).tag(LoginSubmitClickListener.this).build().execute(new LoginSubmitCallback(LoginSubmitClickListener.this, dialog));

            } else {//密码格式不正确
                // Reached when the phone passed but the password is empty or shorter than 6
                // characters, e.g. 5.
                ToastUtils.showToast(context, context.getResources().getString(R.string.qingshueuyouxiaomima));
            }
        } else {//手机号格式不正确
            ToastUtils.showToast(context, context.getResources().getString(R.string.qingshueuyouxiao));
        }

    }
}
