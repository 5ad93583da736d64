package com.example.yimin.yiminlodge.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.ao;
import android.support.v4.app.av;

class OrderPagerAdapter extends av {
    final DingdanActivity activity;

    OrderPagerAdapter(DingdanActivity activity, ao fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment a(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int b() {
        return activity.fragments.size();
    }
}
