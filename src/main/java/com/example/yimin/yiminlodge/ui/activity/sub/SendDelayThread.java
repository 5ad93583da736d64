/*
 * Sleeps 15 seconds (15 * 1000 ms) on its own thread and then posts empty message 11 to
 * MinSuDetailAty's handler. An interrupt during the sleep skips the message.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

class SendDelayThread extends Thread {
    final MinSuDetailAty activity;

    SendDelayThread(MinSuDetailAty activity){
        this.activity = activity;
    }
    @Override
    public void run(){
        super.run();
        try {
            sleep(15*1000);
            activity.handler.sendEmptyMessage(11);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
