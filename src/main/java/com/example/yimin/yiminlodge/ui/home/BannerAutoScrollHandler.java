/*
 * Turns each message into one banner step: it schedules the fragment's backgroundThread runnable
 * again after 4000 ms and shows page currentBanner, so steps repeat every four seconds.
 */
package com.example.yimin.yiminlodge.ui.home;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;

class BannerAutoScrollHandler extends Handler {

    final HomeFragment homeFragment;

    BannerAutoScrollHandler(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void handleMessage(Message msg) {
        // msg.what is never read, so any message sent to this handler triggers a step.
        super.handleMessage(msg);
        // schedule the next advance, then show the current page
        homeFragment.handler.postDelayed(homeFragment.backgroundThread, 4000);
        homeFragment.bannerPager.setCurrentItem(homeFragment.currentBanner);
    }
}
