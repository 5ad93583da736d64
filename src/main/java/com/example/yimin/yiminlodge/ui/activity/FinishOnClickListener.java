package com.example.yimin.yiminlodge.ui.activity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final DingdanActivity activity;

    FinishOnClickListener(DingdanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
