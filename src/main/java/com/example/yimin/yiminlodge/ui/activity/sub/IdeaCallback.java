/*
 * Handles the reply to a feedback submission. A "200" status shows the nindebaoguiyijian string
 * and closes the screen. Anything else shows the server's "msg".
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Context;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

final class IdeaCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final  Context context;

    IdeaCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        ToastUtils.showToast(context,"错误");
    }

    @Override
    public void onResponse(String response, int id) {
        if (JsonUtils.getJsonField(response,"status").equals("200")){
            // On success the context is cast to MyIdea_Activity and finished, so the context
            // passed to the constructor must be that activity or the cast throws
            // ClassCastException.
            ToastUtils.showToast(context,context.getString(R.string.nindebaoguiyijian));
            ((MyIdea_Activity)context).finish();
        }else {
            ToastUtils.showToast(context,JsonUtils.getJsonField(response,"msg"));
        }
    }
}
