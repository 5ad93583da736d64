/*
 * Handles the push registration reply. On error it sets the saved push flag back to "2" so
 * MainActivity registers again on its next start; a successful reply is ignored.
 */
package com.example.yimin.yiminlodge;

import okhttp3.Call;

class RegisterCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final MainActivity activity;

    RegisterCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        com.example.yimin.yiminlodge.util.AppUtils.saveTuiSong(activity.context, "2");
    }

    @Override
    public void onResponse(String response, int id) {
    }
}
