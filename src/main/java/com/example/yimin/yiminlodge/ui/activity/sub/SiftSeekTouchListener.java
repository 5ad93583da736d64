/*
 * Touch listener for the search screen that consumes nothing: returning false lets every touch go
 * on to the view's normal handling.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.view.MotionEvent;
import android.view.View;

class SiftSeekTouchListener implements View.OnTouchListener {
    final SiftSeek_Activity activity;

    SiftSeekTouchListener(SiftSeek_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
