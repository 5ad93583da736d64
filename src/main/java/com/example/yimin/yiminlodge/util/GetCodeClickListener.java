/*
 * Click listener that requests a verification code for the phone field: if the text is exactly 11
 * characters it sets up a progress dialog, sends the code and starts the shared countdown;
 * otherwise it shows an error toast.
 */
package com.example.yimin.yiminlodge.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.yimin.yiminlodge.R;

final class GetCodeClickListener implements View.OnClickListener {

    final EditText editText;
    final Context context;

    GetCodeClickListener(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        // trim() binds to the empty literal, so the field text is not trimmed: "1234567890 " with
        // a trailing space counts as 11.
        if (!TextUtils.isEmpty(editText.getText() + "".trim()) && (editText.getText() + "".trim()).length() == 11) {
            AppDialogs.currentDialog = AppDialogs.createFullScreenProgressDialog(context, "正在发送验证码");

            if (TextUtils.isEmpty("" + editText.getText()) && ("" + editText.getText()).length() != 11) {
                ToastUtils.showToast(context, "请输入正确的手机号");
            } else {
                AppDialogs.sendVerifyCode(context, "" + editText.getText());
                // The countdown is a shared static timer in AppDialogs, started only after the
                // send call returns.
                AppDialogs.countDownTimer.start();
            }
        } else {
            ToastUtils.showToast(context, context.getResources().getString(R.string.qingshueuyouxiao));
        }


    }
}
