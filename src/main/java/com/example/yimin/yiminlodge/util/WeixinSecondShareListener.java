/*
 * Click listener that dismisses its dialog and then passes the weixin2 string resource, with the
 * stored context, to AppUtils.copyWeChatId.
 */
package com.example.yimin.yiminlodge.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.example.yimin.yiminlodge.R;

final class WeixinSecondShareListener implements View.OnClickListener{
    final Dialog dialog;
    final Context context;

    WeixinSecondShareListener(Dialog dialog,Context context){
        this.dialog=dialog;
        this.context=context;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AppUtils.copyWeChatId(context.getResources().getString(R.string.weixin2),context);
    }
}
