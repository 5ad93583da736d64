/*
 * Scroll view that forwards each change of its vertical scroll position to a HomeFragment set
 * through setScrollListener.
 */
package com.example.yimin.yiminlodge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.example.yimin.yiminlodge.ui.home.HomeFragment;

public class MyScrollView extends ScrollView {

    private HomeFragment scrollListener;

    public MyScrollView(Context context, AttributeSet attrs,

                        int defStyleAttr) {


        super(context, attrs, defStyleAttr);

    }


    public MyScrollView(Context context, AttributeSet attrs) {


        super(context, attrs);

    }


    public MyScrollView(Context context) {


        super(context);

    }


    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {

        super.onScrollChanged(left, top, oldLeft, oldTop);

        // top is the new vertical offset; the listener is called without a null check, so
        // setScrollListener must run before the view first scrolls.
        scrollListener.onScrollPosition(top);

    }

    public void setScrollListener(HomeFragment scrollListener) {


        this.scrollListener = scrollListener;

    }

}
