/*
 * Sets the start flag through AppUtils, which the splash screen checks when it chooses its next
 * screen. It then opens MainActivity with no extras and closes the welcome screen.
 */
package com.example.yimin.yiminlodge.ui.activity;

import android.view.View;

import com.example.yimin.yiminlodge.MainActivity;
import com.example.yimin.yiminlodge.util.AppUtils;

class WelcomeFinishClickListener implements View.OnClickListener {
    final Welcome_Activity activity;

    WelcomeFinishClickListener(Welcome_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.setStartFlag(activity.context, true);
        activity.openActivity(MainActivity.class, null);
        activity.finish();
    }
}
