/*
 * Handler that dismisses the given SharePopup's window on any message it receives, whatever its
 * what value.
 */
package com.example.yimin.yiminlodge.util;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {

    final SharePopup popup;

    DismissHandler(SharePopup popup) {
        this.popup = popup;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        popup.popupWindow.dismiss();
    }

}
