/*
 * Pages over a list of fragments, but pages that scroll away are only hidden, not detached, and
 * are shown again when they come back. instantiateItem goes through attachFragment, which lets the
 * base adapter find or add the fragment and then commits a show transaction. destroyItem commits a
 * hide without calling the base class, so the fragments stay added to the manager.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    protected Context context;
    protected FragmentManager fragmentManager;
    protected List<Fragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, Context context,
                                    List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return attachFragment(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = getItem(position);
        // commitAllowingStateLoss lets the hide be committed even after the host's state has been
        // saved.
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    public Fragment attachFragment(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The show is a separate transaction, committed at once, apart from the one the base
        // adapter builds inside instantiateItem.
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }
}
