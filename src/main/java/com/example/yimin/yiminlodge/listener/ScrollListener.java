/*
 * Callback interface for scroll changes on an ObservableScrollView. It receives the view, the new
 * x and y offsets, and the previous x and y offsets.
 */
package com.example.yimin.yiminlodge.listener;

import com.example.yimin.yiminlodge.view.ObservableScrollView;

public interface ScrollListener {

    public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                                int oldx, int oldy);
}
