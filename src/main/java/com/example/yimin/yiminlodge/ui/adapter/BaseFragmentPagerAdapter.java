package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.ao;
import android.support.v4.app.av;
import android.view.ViewGroup;

import java.util.List;

public class BaseFragmentPagerAdapter extends av {

    protected Context context;
    protected ao fragmentManager;
    protected List<Fragment> fragments;

    public BaseFragmentPagerAdapter(ao fm, Context context,
                                    List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    @Override
    public Object a(ViewGroup container, int position) {
        return attachFragment(container, position);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        Fragment fragment = a(position);
        fragmentManager.a().b(fragment).i();
    }

    public Fragment attachFragment(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.a(container, position);
        fragmentManager.a().c(fragment).i();
        return fragment;
    }
}
