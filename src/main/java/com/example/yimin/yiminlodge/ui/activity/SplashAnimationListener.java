/*
 * Leaves the splash screen when its animation ends. It opens MainActivity when AppUtils.isStarted
 * reports true and the welcome pages otherwise. The splash screen is finished in both cases, so
 * Back does not return to it. The start flag is set by WelcomeFinishClickListener through
 * AppUtils.setStartFlag.
 */
package com.example.yimin.yiminlodge.ui.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.example.yimin.yiminlodge.MainActivity;
import com.example.yimin.yiminlodge.util.AppUtils;

class SplashAnimationListener implements Animation.AnimationListener {
    final QiDong_Activity activity;

    SplashAnimationListener(QiDong_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        if (AppUtils.isStarted(activity)) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        } else {

            Intent intent = new Intent(activity, Welcome_Activity.class);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
