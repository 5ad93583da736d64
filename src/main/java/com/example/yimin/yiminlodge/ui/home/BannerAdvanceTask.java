/*
 * Moves the shared banner index on by one, wrapping after the last banner, then signals the
 * fragment's handler to show that banner.
 */
package com.example.yimin.yiminlodge.ui.home;

class BannerAdvanceTask implements Runnable {
    final HomeFragment homeFragment;

    BannerAdvanceTask(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        // With three banners, index 2 becomes -1 here and then 0.
        if (homeFragment.currentBanner == homeFragment.banners.size() - 1)
            homeFragment.currentBanner = -1;
        homeFragment.currentBanner++;
        homeFragment.handler.sendEmptyMessage(11);
    }
}
