package com.example.yimin.yiminlodge.ui.home;

import android.view.View;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

class StoryDataCallback extends com.d.a.a.b.f {
    final StoryListFragment storyFragment;

    StoryDataCallback(StoryListFragment storyFragment) {
        this.storyFragment = storyFragment;
    }

    @Override
    public void a(d.k call, Exception e, int id) {
        storyFragment.loadLayout.setVisibility(View.VISIBLE);
        storyFragment.loadImage.setImageResource(R.drawable.jiazaishibai);
    }

    @Override
    public void a(String response, int id) {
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
