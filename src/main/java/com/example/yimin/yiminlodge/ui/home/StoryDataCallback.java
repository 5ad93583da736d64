/*
 * Handles replies to the story list request: success goes to the fragment's onResult, while
 * failures show the failure image or a server message, and the pull-to-refresh indicators are
 * stopped.
 */
package com.example.yimin.yiminlodge.ui.home;

import android.view.View;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

class StoryDataCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final StoryListFragment storyFragment;

    StoryDataCallback(StoryListFragment storyFragment) {
        this.storyFragment = storyFragment;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        storyFragment.loadLayout.setVisibility(View.VISIBLE);
        storyFragment.loadImage.setImageResource(R.drawable.jiazaishibai);
        StoryListFragment.refreshView.completeHeaderRefresh();
        StoryListFragment.refreshView.completeFooterRefresh();
        // A failed load-more undoes the page increment from onFooterRefresh, so the next pull asks
        // for the same page again; page 3, for example, goes back to 2.
        if (storyFragment.loadMode == 1) storyFragment.pageNum--;
    }

    @Override
    public void onResponse(String response, int id) {
        storyFragment.loadLayout.setVisibility(View.GONE);
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            storyFragment.onResult("" + response);
        } else if (JsonUtils.getJsonField(response, "status").equals("1900")) {
            ToastUtils.showToast(storyFragment.context, JsonUtils.getJsonField(response, "msg"));
            StoryListFragment.refreshView.completeFooterRefresh();
        } else {
            ToastUtils.showToast(storyFragment.context, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
