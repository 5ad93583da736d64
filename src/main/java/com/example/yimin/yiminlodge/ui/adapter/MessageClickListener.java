/*
 * On click, shows an alert with the title and content of the message at the stored position.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.view.View;

import com.example.yimin.yiminlodge.util.DialogUtils;

/**
 * 消息列表点击事件：显示整条消息
 */
class MessageClickListener implements View.OnClickListener {

    final MessageListAdapter adapter;
    final int position;

    MessageClickListener(MessageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reads adapter.messages at click time, so it shows whatever item sits at that position in
        // the adapter's current list.
        DialogUtils.showAlert(adapter.context, adapter.messages.get(position).getMessageTitle(),
                adapter.messages.get(position).getMessageContent());
    }
}
