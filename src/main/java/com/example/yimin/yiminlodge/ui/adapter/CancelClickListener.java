package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.yimin.yiminlodge.ui.activity.sub.CancelList_Activity;

class CancelClickListener implements View.OnClickListener{
    final int position;
    final OrderListAdapter2 outer;

    CancelClickListener(OrderListAdapter2 orderListAdapter2, int p) {
        outer=orderListAdapter2;
        position=p;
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
