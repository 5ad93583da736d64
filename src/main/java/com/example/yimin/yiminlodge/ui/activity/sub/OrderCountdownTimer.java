package com.example.yimin.yiminlodge.ui.activity.sub;

import android.os.CountDownTimer;
import android.view.View;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.AppUtils;

class OrderCountdownTimer extends CountDownTimer {
    final LookList_Activity lookListActivity;

    OrderCountdownTimer(LookList_Activity lookListActivity1, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.lookListActivity = lookListActivity1;
    }

    @Override
    public void onTick(long pTimeCounter) {
        lookListActivity.timeText.setText(AppUtils.formatDuration(pTimeCounter));
    }

    @Override
    public void onFinish() {
        lookListActivity.payStatusText.setText(lookListActivity.getResources()
                .getString(R.string.dingdanshixiao));
        lookListActivity.timeText.setText(lookListActivity.getResources()
                .getString(R.string.dingdanshixiaoqing));
        lookListActivity.payLayout.setVisibility(View.GONE);
    }
}
