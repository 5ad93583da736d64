package com.example.yimin.yiminlodge.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

    // while true, touch events are ignored and paging by swipe is blocked
    private boolean scrollable = true;


    public MyViewPager(Context paramContext) {

        super(paramContext);

    }


    public MyViewPager(Context paramContext, AttributeSet paramAttributeSet) {

        super(paramContext, paramAttributeSet);

    }


    public void setScrollable(boolean paramBoolean) {

        this.scrollable = paramBoolean;

    }


    public void scrollTo(int x, int y) {


        super.scrollTo(x, y);

    }


    public boolean onTouchEvent(MotionEvent event) {

        return this.scrollable ? false : super.onTouchEvent(event);

    }


    public boolean onInterceptTouchEvent(MotionEvent event) {


        return this.scrollable ? false : super.onInterceptTouchEvent(event);

    }


    public void setCurrentItem(int index, boolean smoothScroll) {

        super.setCurrentItem(index, smoothScroll);

    }

    public void setCurrentItem(int index) {

        super.setCurrentItem(index);

    }

}
