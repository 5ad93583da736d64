/*
 * Counts down on LookList_Activity. Every countDownInterval milliseconds, until millisInFuture has
 * passed, it writes the remaining time, formatted by AppUtils.formatDuration, into timeText. When
 * the count ends it puts two string resources into the status and time texts and hides the pay
 * layout.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.os.CountDownTimer;
import android.view.View;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.AppUtils;

class OrderCountdownTimer extends CountDownTimer {
    final LookList_Activity lookListActivity;

    OrderCountdownTimer(LookList_Activity lookListActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.lookListActivity = lookListActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        lookListActivity.timeText.setText(AppUtils.formatDuration(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        lookListActivity.payStatusText.setText(lookListActivity.getResources()
                .getString(R.string.dingdanshixiao));
        lookListActivity.timeText.setText(lookListActivity.getResources()
                .getString(R.string.dingdanshixiaoqing));
        // After the countdown ends, the pay layout is hidden.
        lookListActivity.payLayout.setVisibility(View.GONE);
    }
}
