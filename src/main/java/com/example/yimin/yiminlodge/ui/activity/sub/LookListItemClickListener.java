package com.example.yimin.yiminlodge.ui.activity.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * 订单列表点击事件
 *
 */
class LookListItemClickListener implements AdapterView.OnItemClickListener {

    final MyOrder_Activity activity;

    LookListItemClickListener(MyOrder_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", activity.orderListOne.get(position));
        activity.openActivity(LookList_Activity.class, bundle);
    }
}
