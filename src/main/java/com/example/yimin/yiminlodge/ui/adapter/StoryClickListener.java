/*
 * Opens StoryDetailAty for one story captured at bind time. Its id, HTML address, image address
 * and title go in as separate extras under "storyid", "link", "img" and "title", not as a
 * serialized bean.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.example.yimin.yiminlodge.bean.StoryBean;
import com.example.yimin.yiminlodge.ui.activity.sub.StoryDetailAty;

class StoryClickListener implements View.OnClickListener{
    final StoryBean.DataBean story;
    final StoryListAdapter outer;

    StoryClickListener(StoryListAdapter adapter, StoryBean.DataBean story) {
        this.outer = adapter;
        this.story = story;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(outer.context, StoryDetailAty.class);
        intent.putExtra("storyid", story.getStoryId() );
        intent.putExtra("link", story.getStoryHtmlAddress());
        intent.putExtra("img", story.getImageAddress());
        intent.putExtra("title", story.getTitle());
        outer.context.startActivity(intent);
    }
}
