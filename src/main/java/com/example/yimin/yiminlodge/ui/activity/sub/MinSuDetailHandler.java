/*
 * Hides MinSuDetailAty's weather layout whenever any message arrives, whatever its content. The
 * no-argument Handler constructor binds it to the Looper of the thread that creates it.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MinSuDetailHandler extends Handler {
    final MinSuDetailAty minSuDetailActivity;


    MinSuDetailHandler(MinSuDetailAty minSuDetailAty) {
        super();
        this.minSuDetailActivity = minSuDetailAty;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        minSuDetailActivity.weatherLayout.setVisibility(View.GONE);
    }
}
