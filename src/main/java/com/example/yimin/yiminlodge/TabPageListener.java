/*
 * Keeps the tab icons in step with the ViewPager. Whenever a page is selected, by swipe or by
 * setCurrentItem, all icons are reset and the icon for position 0 to 3 (home, find, story, mine)
 * is marked selected.
 */
package com.example.yimin.yiminlodge;

import android.support.v4.view.ViewPager;

class TabPageListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    TabPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Any other position leaves every icon unselected.
        activity.resetTabIcons();
        switch (position) {
            case 0:
                activity.homeIcon.setImageDrawable(activity.context.getResources().getDrawable(R.mipmap.main_sift_select));
                break;
            case 1:
                activity.findIcon.setImageDrawable(activity.context.getResources().getDrawable(R.mipmap.main_find_select));
                break;
            case 2:
                activity.storyIcon.setImageDrawable(activity.context.getResources().getDrawable(R.mipmap.main_story_select));
                break;
            case 3:
                activity.mineIcon.setImageDrawable(activity.context.getResources().getDrawable(R.mipmap.main_my_select));
                break;
        }
    }

    /**
     * Scroll progress and scroll state changes are not needed, so both callbacks are empty.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
