package com.example.yimin.yiminlodge.ui.activity.sub;

import android.os.CountDownTimer;

import com.example.yimin.yiminlodge.R;

/**
 * Countdown for the send-code button of MyChangePass_Activity; the button stays disabled until the
 * countdown finishes.
 */
class ResendCodeTimer extends CountDownTimer{
    final MyChangePass_Activity activity;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    ResendCodeTimer(MyChangePass_Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendCodeView.setClickable(false);
        // The label shows the whole seconds left, truncated: 59,800 ms remaining reads as 59.
        activity.sendCodeView.setText(
                activity.getResources().getString(R.string.app_user_resendantucode) +
                        millisUntilFinished / 1000 +
                        activity.getResources().getString(R.string.miao));
    }

    @Override
    public void onFinish() {
        // When the countdown finishes, the button is re-enabled and gets its send label back.
        activity.sendCodeView.setClickable(true);
        activity.sendCodeView.setText(
                activity.getResources().getString(R.string.fasongyanzheng));
    }
}
