/*
 * Removes a hotel row when asked. For messages whose what is 11, it hides the view carried in obj,
 * removes the hotel at index arg1 and redraws the list. The no-argument Handler constructor binds
 * it to the looper of the thread that creates it.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

class RemoveItemHandler extends Handler {
    final HotelListAdapter owner;


    RemoveItemHandler(HotelListAdapter owner){
        this.owner = owner;

    }


    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 11) {
            ((TextView) message.obj).setVisibility(View.GONE);
            // Removes by int index, so later entries shift down by one.
            this.owner.hotels.remove(message.arg1);
            this.owner.notifyDataSetChanged();
        }

    }
}
