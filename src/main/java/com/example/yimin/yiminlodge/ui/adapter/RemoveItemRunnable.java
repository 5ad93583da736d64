/*
 * Runs on a background thread started by HotelDeleteCallback. It waits one second, then sends the
 * adapter's handler a message carrying the row position, the delete-overlay view and what 11, the
 * value RemoveItemHandler checks. Changes to the views and the list are left to the handler.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.os.Message;

class RemoveItemRunnable implements Runnable {

    final HotelDeleteCallback owner;

    RemoveItemRunnable(HotelDeleteCallback owner){
        this.owner = owner;
    }


    @Override
    public void run() {
        try {
            // If the thread is interrupted during the wait, no message is sent and the row stays.
            Thread.sleep(1000L);
            Message message = new Message();
            message.arg1 = this.owner.owner.position;
            message.obj = this.owner.owner.viewHolder.deleteLayout;
            message.what = 11;
            this.owner.owner.adapter.handler.sendMessage(message);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
