/*
 * Background thread that sleeps 800 ms and then sends an empty message to the handler, letting the
 * popup close after its exit animation; if it is interrupted, no message is sent.
 */
package com.example.yimin.yiminlodge.util;

import android.os.Handler;

class DismissDelayThread extends Thread {
    final SharePopup popup;
    final Handler handler;

    DismissDelayThread(SharePopup popup,Handler handler) {
        this.popup = popup;
        this.handler=handler;
    }

    @Override
    public void run() {
        super.run();
        try {
            sleep(800);
            handler.sendEmptyMessage(111);
        }  catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
