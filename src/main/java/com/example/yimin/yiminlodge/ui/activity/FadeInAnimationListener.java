/*
 * Chains the two splash animations: when the fade-in on the splash image ends, it starts the
 * activity's scaleAnimation on the same image.
 */
package com.example.yimin.yiminlodge.ui.activity;

import android.view.animation.Animation;

/**
 * 启动页淡入结束后开始缩放
 */
class FadeInAnimationListener implements Animation.AnimationListener {
    final QiDong_Activity activity;

    FadeInAnimationListener(QiDong_Activity activity) {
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
        // Reads the activity's package-private fields at the moment the fade ends, so the activity
        // must set both before the fade-in finishes.
        activity.splashImage.startAnimation(activity.scaleAnimation);
    }
}
