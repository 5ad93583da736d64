/*
 * Runs on a background thread. It waits one second, then finishes every activity, opens
 * MainActivity and DingdanActivity with the extra "type" set to 1, and finishes GoPay_Activity.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;

import com.example.yimin.yiminlodge.MainActivity;
import com.example.yimin.yiminlodge.common.MainApplication;
import com.example.yimin.yiminlodge.ui.activity.DingdanActivity;

class DelayedNavigateThread extends Thread {
    final GoPay_Activity goPayActivity;

    DelayedNavigateThread(GoPay_Activity goPayActivity) {
        this.goPayActivity = goPayActivity;
    }

    @Override
    public void run() {
        super.run();

        try {
            // If the sleep is interrupted, the catch only prints the trace and no navigation
            // happens.
            sleep(1000L);
            MainApplication.finishAllActivities();
            Intent myIntent = new Intent(goPayActivity.context, DingdanActivity.class);
            myIntent.putExtra("type", 1);
            goPayActivity.openActivity(MainActivity.class, null);
            goPayActivity.startActivity(myIntent);
            goPayActivity.finish();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
