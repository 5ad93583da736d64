/*
 * Closes the SMS share screen without sending anything.
 */
package com.example.yimin.yiminlodge.ui.activity;

import android.view.View;

class ShareCloseClickListener implements View.OnClickListener {
    final ShareMsgActivity activity;

    ShareCloseClickListener(ShareMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
