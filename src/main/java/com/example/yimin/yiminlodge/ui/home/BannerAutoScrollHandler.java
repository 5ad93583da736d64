package com.example.yimin.yiminlodge.ui.home;

import android.os.Handler;
import android.os.Message;
import android.support.a.af;

class BannerAutoScrollHandler extends Handler {

    final HomeFragment homeFragment;

    BannerAutoScrollHandler(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @af(b = 9)
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // schedule the next advance, then show the current page
        homeFragment.handler.postDelayed(homeFragment.backgroundThread, 4000);
        homeFragment.bannerPager.b(homeFragment.tempCount);
    }
}
