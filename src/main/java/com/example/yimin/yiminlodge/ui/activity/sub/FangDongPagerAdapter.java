package com.example.yimin.yiminlodge.ui.activity.sub;

import android.support.v4.app.Fragment;
import android.support.v4.app.ao;
import android.support.v4.app.av;

class FangDongPagerAdapter extends av {
    final FangDongActivity fangDongActivity;

    FangDongPagerAdapter(FangDongActivity fangdongactivity, ao fragmentManager) {
        super(fragmentManager);
        this.fangDongActivity = fangdongactivity;
    }

    @Override
    public Fragment a(int position) {
        return (Fragment) fangDongActivity.fragments.get(position);
    }

    @Override
    public int b() {
        return fangDongActivity.fragments.size();
    }
}
