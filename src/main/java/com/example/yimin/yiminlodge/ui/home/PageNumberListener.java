/*
 * Updates one page-counter text to show the pager's current page number, counted from 1.
 */
package com.example.yimin.yiminlodge.ui.home;

import android.support.v4.view.ViewPager;

class PageNumberListener implements ViewPager.OnPageChangeListener {

    final HomeFragment homeFragment;
    final int position;

    PageNumberListener(HomeFragment homeFragment, int position) {
        this.homeFragment = homeFragment;
        this.position = position;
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
        // this.position selects which numViews entry to change, while the parameter is the
        // selected page; page 0 is shown as "1".
        homeFragment.numViews.get(this.position).setText("" + (position + 1));
    }
}
