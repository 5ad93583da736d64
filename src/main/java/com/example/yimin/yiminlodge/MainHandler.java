/*
 * Passes text messages with what 1 to the home fragment by calling its onActivityResult with
 * request and result codes 22 and the text under the "msg" extra; other message codes are ignored.
 */
package com.example.yimin.yiminlodge;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                Intent intent = new Intent();
                String dataString = (String) msg.obj;
                intent.putExtra("msg", dataString);

                Log.i("MyReceiver", "接收HH奥奥" + dataString);

                activity.siftFragment
                        .onActivityResult(22, 22, intent);
                break;
        }
    }
}
