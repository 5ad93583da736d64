/*
 * Opens XiTongMsg_Activity with "type" set to 1, which that screen reads as its message type, and
 * hides the system red dot once the screen has been started.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.view.View;

/**
 * 系统消息点击事件
 *
 */
class MessageClickListener implements View.OnClickListener {

    final MyMessage_Activity activity;

    MessageClickListener(MyMessage_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //系统消息列表界面
        Intent intent = new Intent(activity.context, XiTongMsg_Activity.class);
        intent.putExtra("type", 1);
        activity.startActivity(intent);
        activity.systemRedDot.setVisibility(View.GONE);
    }

}
