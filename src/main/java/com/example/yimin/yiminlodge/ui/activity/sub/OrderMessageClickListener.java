/*
 * Clears the stored order-message flag through AppUtils and hides the order red dot. It then opens
 * XiTongMsg_Activity with "type" set to 2, a value that screen reads as its message type and
 * treats as order messages.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.view.View;

import com.example.yimin.yiminlodge.util.AppUtils;

/**
 * 订单消息点击事件
 *
 */
class OrderMessageClickListener implements View.OnClickListener {

    final MyMessage_Activity activity;

    OrderMessageClickListener(MyMessage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.saveOrderFlag(activity.context, false);
        activity.orderRedDot.setVisibility(View.GONE);
        //订单消息列表界面
        Intent intent = new Intent(activity.context, XiTongMsg_Activity.class);
        intent.putExtra("type", 2);
        activity.startActivity(intent);
    }

}
