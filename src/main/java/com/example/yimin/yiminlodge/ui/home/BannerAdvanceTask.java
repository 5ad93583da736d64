package com.example.yimin.yiminlodge.ui.home;

class BannerAdvanceTask implements Runnable {
    final HomeFragment homeFragment;

    BannerAdvanceTask(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        if (homeFragment.tempCount == homeFragment.banners.size() - 1)
            homeFragment.tempCount = -1;
        homeFragment.tempCount++;
        homeFragment.handler.sendEmptyMessage(11);
    }
}
