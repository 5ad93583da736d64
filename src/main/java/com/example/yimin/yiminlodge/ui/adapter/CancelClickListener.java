/*
 * Handles a tap on a LookListAdapter row's cancel view by opening CancelList_Activity. The order
 * at the stored position is read from the adapter's list at click time. It is passed as a
 * Serializable under "data", inside a bundle stored as "bundle".
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.yimin.yiminlodge.ui.activity.sub.CancelList_Activity;

class CancelClickListener implements View.OnClickListener{
    final int position;
    final LookListAdapter outer;

    CancelClickListener(LookListAdapter adapter, int position) {
        outer=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(outer.context, CancelList_Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", outer.orders.get(position));
        intent.putExtra("bundle", bundle);
        outer.context.startActivity(intent);
    }
}
