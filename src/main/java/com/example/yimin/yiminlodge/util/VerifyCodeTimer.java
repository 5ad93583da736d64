/*
 * Countdown that drives the register dialog's get-code button through the static
 * AppDialogs.codeButton. Each tick disables the button, colours it regis_text and shows the resend
 * text with the whole seconds left; on finishing it re-enables the button, restores the get-code
 * text and sets the colour to yzm_green.
 */
package com.example.yimin.yiminlodge.util;

import android.content.Context;
import android.os.CountDownTimer;

import com.example.yimin.yiminlodge.R;

final class VerifyCodeTimer extends CountDownTimer {
    final Context context;

    VerifyCodeTimer(long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // AppDialogs.codeButton must already be set by createRegisterDialog before this timer
        // starts.
        AppDialogs.codeButton.setClickable(false);
        AppDialogs.codeButton.setTextColor(context.getResources().getColor(R.color.regis_text));
        // Integer division truncates, so 59 400 ms left is shown as 59.
        AppDialogs.codeButton.setText(context.getResources().getString(R.string.app_user_resendantucode) + millisUntilFinished / 1000 + context.getResources().getString(R.string.miao));
    }

    @Override
    public void onFinish() {
        AppDialogs.codeButton.setClickable(true);
        AppDialogs.codeButton.setText(context.getResources().getString(R.string.huoquyanzheng));
        AppDialogs.codeButton.setTextColor(context.getResources().getColor(R.color.yzm_green));
    }
}
