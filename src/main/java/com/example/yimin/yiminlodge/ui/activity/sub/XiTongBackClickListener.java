/*
 * Back button handler for XiTongMsg_Activity. It opens MainActivity through the activity's
 * openActivity helper with null as the second argument, then finishes the message screen.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.view.View;

import com.example.yimin.yiminlodge.MainActivity;

class XiTongBackClickListener implements View.OnClickListener {
    final XiTongMsg_Activity activity;

    XiTongBackClickListener(XiTongMsg_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openActivity(MainActivity.class, null);
        activity.finish();
    }
}
