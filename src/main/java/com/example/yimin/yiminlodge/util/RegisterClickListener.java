/*
 * Validates the registration form, and if every check passes, posts the registration with type
 * "two" so that RegisterCallback logs the user in on success. The checks run in order and stop at
 * the first failure, each showing its own toast: phone text of exactly 11 characters, a non-empty
 * code, a password of at least 6 characters, and then the agreement box being checked.
 */
package com.example.yimin.yiminlodge.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.common.ApiUrls;

import java.util.HashMap;

final class RegisterClickListener implements View.OnClickListener {
    final EditText phoneEditText;
    final Context context;
    final EditText codeEditText;
    final EditText passwordEditText;
    final CheckBox agreementCheckBox;
    final Dialog dialog;

    RegisterClickListener(EditText phoneEditText, Context context, EditText codeEditText, EditText passwordEditText, CheckBox agreementCheckBox, Dialog dialog) {
        this.phoneEditText = phoneEditText;
        this.context = context;
        this.codeEditText = codeEditText;
        this.passwordEditText = passwordEditText;
        this.agreementCheckBox = agreementCheckBox;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        if(TextUtils.isEmpty(phoneEditText.getText() + "".trim()) || (phoneEditText.getText() + "".trim()).length() != 11) {
            ToastUtils.showToast(context, context.getResources().getString(R.string.qingshueuyouxiao));
        }
        else if (TextUtils.isEmpty(codeEditText.getText() + "".trim())) {
            ToastUtils.showToast(context, context.getResources().getString(R.string.yanzhengmabuneng));
        } else if (TextUtils.isEmpty(passwordEditText.getText() + "".trim()) || (passwordEditText.getText() + "".trim()).length() < 6) {
            ToastUtils.showToast(context, context.getResources().getString(R.string.qingshueuyouxiaomima));
        } else {
            if (agreementCheckBox.isChecked()) {

                // currentDialog is assigned before the request is sent because RegisterCallback
                // dismisses it on both success and error.
                AppDialogs.currentDialog = AppDialogs.createFullScreenProgressDialog(context, "正在注册请稍后");
                AppDialogs.currentDialog.show();

                HashMap<String, String> params = new HashMap<String, String>();
                // The phone is sent with a fixed "86-" prefix, so 12345678901 becomes
                // 86-12345678901.
                params.put("phoneNumber", "86-" + phoneEditText.getText());
                params.put("password", passwordEditText.getText() + "");
                // The device name is "Android--" followed by Build.MODEL, and phoneUserid comes
                // from AppUtils.getPhoneId.
                params.put("phoneName", "Android--" + Build.MODEL);
                params.put("accessToken", "101010101010");
                params.put("phoneUserid", AppUtils.getPhoneId(context));
                params.put("registerCode", codeEditText.getText() + "");
                // Passing the registration dialog through lets RegisterCallback close it once the
                // registration succeeds.
                AppDialogs.postRequest(context, params, ApiUrls.registerPhoneUrl, "two", dialog);
            } else {
                ToastUtils.showToast(context, "您尚未同意用户协议");
            }
        }
    }
}
