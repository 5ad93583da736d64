/*
 * Finishes the given activity when the view it is attached to is clicked, and is used for back
 * buttons.
 */
package com.example.yimin.yiminlodge.ui.activity;

import android.app.Activity;
import android.view.View;

public class FinishOnClickListener implements View.OnClickListener {
    final Activity activity;

    public FinishOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
