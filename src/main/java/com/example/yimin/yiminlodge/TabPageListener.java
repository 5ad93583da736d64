package com.example.yimin.yiminlodge;

import android.support.v4.view.ViewPager;

class TabPageListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    TabPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int arg0) {
        activity.resetTabIcons();
        switch (arg0) {
            case 0:
                activity.chatIcon.setImageDrawable(activity.context.getResources().getDrawable(R.mipmap.main_sift_select));
                break;
            case 1:
                activity.contactsIcon.setImageDrawable(activity.context.getResources().getDrawable(R.mipmap.main_find_select));
                break;
            case 2:
                activity.friendIcon.setImageDrawable(activity.context.getResources().getDrawable(R.mipmap.main_story_select));
                break;
            case 3:
                activity.userIcon.setImageDrawable(activity.context.getResources().getDrawable(R.mipmap.main_my_select));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }
}
