/*
 * ViewPager whose swipe paging can be switched off by a flag, while page changes made through
 * setCurrentItem keep working; the other overrides only pass calls through.
 */
package com.example.yimin.yiminlodge.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

    // while true, touch events are ignored and paging by swipe is blocked
    private boolean scrollable = true;


    public MyViewPager(Context context) {

        super(context);

    }


    public MyViewPager(Context context, AttributeSet attrs) {

        super(context, attrs);

    }


    public void setScrollable(boolean scrollable) {

        this.scrollable = scrollable;

    }


    public void scrollTo(int x, int y) {


        super.scrollTo(x, y);

    }


    public boolean onTouchEvent(MotionEvent event) {

        // Returning false without calling super leaves the gesture unconsumed, so it falls back to
        // the parent; setScrollable(false) restores normal swiping.
        return this.scrollable ? false : super.onTouchEvent(event);

    }


    public boolean onInterceptTouchEvent(MotionEvent event) {


        // Never intercepting lets child views keep receiving every touch while paging is blocked.
        return this.scrollable ? false : super.onInterceptTouchEvent(event);

    }


    public void setCurrentItem(int index, boolean smoothScroll) {

        super.setCurrentItem(index, smoothScroll);

    }

    public void setCurrentItem(int index) {

        super.setCurrentItem(index);

    }

}
