/*
 * Grid view that reports the full height of all its rows, for use inside a scrolling parent.
 */
package com.example.yimin.yiminlodge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs,

                      int defStyleAttr) {

        super(context, attrs, defStyleAttr);

    }


    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 536870911 is Integer.MAX_VALUE >> 2; an AT_MOST height spec that large lets GridView
        // measure every row instead of fitting the offered height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);

    }

}
