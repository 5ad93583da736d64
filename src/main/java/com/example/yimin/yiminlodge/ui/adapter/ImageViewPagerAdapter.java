/*
 * Pages through a fixed list of ImageViews. Each page's key object is the ImageView itself, so
 * isViewFromObject compares by identity. The same instance is added to the pager when shown and
 * removed when destroyed.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class ImageViewPagerAdapter extends PagerAdapter{
    private ArrayList<ImageView> images;

    public ImageViewPagerAdapter(ArrayList<ImageView> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing by position matches the given object, since that object is the view returned
        // for this position.
        container.removeView(images.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = images.get(position);
        container.addView(image);
        return image;
    }
}
