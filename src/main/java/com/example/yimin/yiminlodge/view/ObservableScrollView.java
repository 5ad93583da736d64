/*
 * Scroll view that reports each scroll change to an optional ScrollListener, passing itself as the
 * source.
 */
package com.example.yimin.yiminlodge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.example.yimin.yiminlodge.listener.ScrollListener;

public class ObservableScrollView extends ScrollView {

    private ScrollListener scrollListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public ObservableScrollView(Context context, AttributeSet attrs,

                                int defStyleAttr) {


        super(context, attrs, defStyleAttr);

    }

    public void setScrollViewListener(ScrollListener scrollViewListener) {


        this.scrollListener = scrollViewListener;

    }

    /**
     * The four values arrive in View.onScrollChanged order (new horizontal and vertical offsets,
     * then the old ones) and are passed on in that same order, whatever the parameter names
     * suggest.
     */
    protected void onScrollChanged(int dx, int dy, int scrollX, int scrollY) {

        super.onScrollChanged(dx, dy, scrollX, scrollY);

        // With no listener set, only ScrollView handles the change.
        if (this.scrollListener != null) {

            this.scrollListener.onScrollChanged(this, dx, dy, scrollX, scrollY);

        }

    }

}
