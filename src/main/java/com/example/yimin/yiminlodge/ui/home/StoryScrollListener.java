/*
 * Logs list scroll activity at info level: the list's scroll offsets when scrolling comes to rest,
 * and item positions and counts on every scroll callback. It changes no state.
 */
package com.example.yimin.yiminlodge.ui.home;

import android.util.Log;
import android.widget.AbsListView;

class StoryScrollListener implements AbsListView.OnScrollListener {

    final StoryListFragment storyFragment;

    StoryScrollListener(StoryListFragment storyFragment) {
        this.storyFragment = storyFragment;
    }




    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 0 is AbsListView.SCROLL_STATE_IDLE, reached when the list has stopped moving.
        if(scrollState==0){
            Log.i("Xu", "==============\n"+storyFragment.storyList.getScrollY() + "\n"+ storyFragment.storyList.getScrollX());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Log.i("Xu", firstVisibleItem + " %% " + visibleItemCount + " %% " + totalItemCount + "\n"+ storyFragment.storyList.getScrollY());
    }
}
