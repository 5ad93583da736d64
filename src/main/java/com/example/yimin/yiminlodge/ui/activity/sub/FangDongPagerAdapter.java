/*
 * Supplies the ViewPager pages straight from FangDongActivity's fragments list, so page count and
 * order follow that list. FragmentPagerAdapter keeps the fragments it creates in the
 * FragmentManager and reuses them, so replacing list entries later does not swap pages already
 * created.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class FangDongPagerAdapter extends FragmentPagerAdapter {
    final FangDongActivity fangDongActivity;

    FangDongPagerAdapter(FangDongActivity fangDongActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fangDongActivity = fangDongActivity;
    }

    @Override
    public Fragment getItem(int position) {
        return fangDongActivity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return fangDongActivity.fragments.size();
    }
}
