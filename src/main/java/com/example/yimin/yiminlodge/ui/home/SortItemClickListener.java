/*
 * Applies a choice from the sort popup: it closes the popup, marks only the chosen entry as
 * checked, stores the sort type and reloads the story list from page one.
 */
package com.example.yimin.yiminlodge.ui.home;

import android.view.View;
import android.widget.AdapterView;

import com.example.yimin.yiminlodge.R;

class SortItemClickListener implements AdapterView.OnItemClickListener {
    final StoryListFragment storyFragment;

    SortItemClickListener(StoryListFragment storyFragment) {
        this.storyFragment = storyFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        storyFragment.sortArrow.setImageResource(R.mipmap.lvbiao);
        storyFragment.sortPopup.dismiss();
        storyFragment.sortAdapter.clearChecks();
        // Integer addition runs before string concatenation, so row 1 yields "2".
        storyFragment.sortType = position + 1 + "";
        storyFragment.sortItems.get(position).setCheck(true);
        view.findViewById(R.id.img_item).setVisibility(View.VISIBLE);
        storyFragment.sortPopup.dismiss();
        // Page 1 makes loadStories use replace mode, so the new order replaces the shown list.
        storyFragment.pageNum = 1;
        storyFragment.loadStories();

    }
}
