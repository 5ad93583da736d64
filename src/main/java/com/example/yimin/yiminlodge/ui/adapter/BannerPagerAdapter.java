/*
 * Serves a fixed list of prepared views as ViewPager pages. Each page's key object is the view
 * itself, so identity comparison matches it. A view is added to the pager when its page is
 * instantiated and removed when the page is destroyed.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

    private ArrayList<View> views;

    public BannerPagerAdapter(ArrayList<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity test works only because instantiateItem returns the view itself as the
        // page object.
        return view==object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }
}
