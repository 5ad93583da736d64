/*
 * Opens PaySuccess_Activity for the tapped entry of orderListTwo, passing the whole order under
 * "data". The position indexes orderListTwo directly, so this listener must be attached to the
 * list that orderListTwo backs.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * 订单列表点击事件
 *
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {

    final MyOrder_Activity activity;

    OrderItemClickListener(MyOrder_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", activity.orderListTwo.get(position));
        activity.openActivity(PaySuccess_Activity.class, bundle);
    }
}
