/*
 * Removes one entry from YuDingAty's peopleList when its row is clicked, then refreshes
 * peopleAdapter. The position is fixed when the listener is created, so it has to be rebuilt
 * whenever rows are bound again after a removal shifts them.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.view.View;

class RemoveItemClickListener implements View.OnClickListener {
    final YuDingAty.PeopleAdapter owner;
    final int position;

    RemoveItemClickListener(YuDingAty.PeopleAdapter peopleAdapter, int position) {
        this.owner = peopleAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        owner.yuDingActivity.peopleList.remove(position);
        owner.yuDingActivity.peopleAdapter.notifyDataSetChanged();
    }
}
