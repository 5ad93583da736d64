/*
 * Follows pager selection: on each selected page every child of bannerGroup is painted white, the
 * child at the page position gets the FF6914 color, and currentBanner is set so auto-advance
 * continues from the page the user reached.
 */
package com.example.yimin.yiminlodge.ui.home;

import android.support.v4.view.ViewPager;

import com.example.yimin.yiminlodge.R;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeFragment homeFragment;

    BannerPageChangeListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                  int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Any exception is swallowed; if bannerGroup has fewer children than pages, getChildAt
        // returns null, the call throws, and currentBanner keeps its old value.
        try {
            for (int i = 0; i < homeFragment.bannerGroup.getChildCount(); i++) {
                homeFragment.bannerGroup.getChildAt(i)
                        .setBackgroundColor(homeFragment.getResources().getColor(R.color.white));
            }
            homeFragment.bannerGroup.getChildAt(position)
                    .setBackgroundColor(homeFragment.getResources().getColor(R.color.FF6914));
            homeFragment.currentBanner = position;
        } catch (Exception e) {
        }
    }

}
