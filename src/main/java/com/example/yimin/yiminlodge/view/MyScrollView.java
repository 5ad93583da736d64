package com.example.yimin.yiminlodge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.example.yimin.yiminlodge.ui.home.HomeFragment;

public class MyScrollView extends ScrollView {

    private HomeFragment scrollListener;

    public MyScrollView(Context paramContext, AttributeSet paramAttributeSet,

                        int paramInt) {


        super(paramContext, paramAttributeSet, paramInt);

    }


    public MyScrollView(Context paramContext, AttributeSet paramAttributeSet) {


        super(paramContext, paramAttributeSet);

    }


    public MyScrollView(Context paramContext) {


        super(paramContext);

    }


    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {

        super.onScrollChanged(left, top, oldLeft, oldTop);

        scrollListener.onScrollPosition(top);

    }

    public void setScrollListener(HomeFragment scrollListener) {


        this.scrollListener = scrollListener;

    }

}
