/*
 * Click listener that asks the Umeng share API for the user's Alipay platform info, reports the
 * outcome to the stored UMAuthListener, and then dismisses the dialog.
 */
package com.example.yimin.yiminlodge.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;

final class AuthLoginClickListener implements View.OnClickListener{
    final Dialog dialog;
    final UMAuthListener authListener;
    final Context context;

    AuthLoginClickListener(Context context,UMAuthListener authListener,Dialog dialog){
        this.context=context;
        this.authListener=authListener;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View view) {
        // The context is cast to Activity, so it must be an Activity or this throws
        // ClassCastException. The request starts before the dialog is closed.
        UMShareAPI.get(context).getPlatformInfo((Activity) context, com.umeng.socialize.bean.SHARE_MEDIA.ALIPAY,authListener);
        dialog.dismiss();
    }
}
