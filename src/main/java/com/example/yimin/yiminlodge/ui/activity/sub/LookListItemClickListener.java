/*
 * Opens LookList_Activity for a tapped order in orderListOne. It passes the whole order object
 * under "data" and several of its fields as separate strings, all read from the entry at the
 * tapped position.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * 订单列表点击事件
 *
 */
class LookListItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Owning screen: its orderListOne supplies the tapped order and its openActivity starts the
     * next screen.
     */
    final MyOrder_Activity activity;

    LookListItemClickListener(MyOrder_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position indexes orderListOne directly, so this listener must be attached to the list
        // that orderListOne backs.
        bundle.putSerializable("data", activity.orderListOne.get(position));
        bundle.putString("id", activity.orderListOne.get(position).getHotelTypeOrdersId());
        bundle.putString("orderNumber", activity.orderListOne.get(position).getOrderNumber());
        bundle.putString("hotelTypeId", activity.orderListOne.get(position).getHotelTypeId());
        bundle.putString("price", activity.orderListOne.get(position).getPrice());
        bundle.putString("time", activity.orderListOne.get(position).getCreatTime());
        bundle.putString("orderStatus", activity.orderListOne.get(position).getOrderStatus());
        activity.openActivity(LookList_Activity.class, bundle);
    }
}
