/*
 * Click listener that starts a QQ profile request through UMShareAPI and then dismisses the
 * dialog. The stored Context must be an Activity, or the cast throws ClassCastException.
 */
package com.example.yimin.yiminlodge.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

final class QqLoginClickListener implements View.OnClickListener {
    final Context context;
    final UMAuthListener listener;
    final Dialog dialog;

    QqLoginClickListener(Context context, UMAuthListener listener, Dialog dialog) {
        this.context = context;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        /*
         *调用第三方登录,实现回调接口（第三方登录接口封装有授权回调接口）
         */
        UMShareAPI.get(context).getPlatformInfo((Activity) context, SHARE_MEDIA.QQ, listener);
        // Dismissal happens right after the request is made; the outcome reaches the listener's
        // callbacks, not this method.
        dialog.dismiss();
    }
}
