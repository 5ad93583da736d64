/*
 * Click listener that dismisses its dialog unconditionally and starts UpdateService through the
 * stored context. Unlike AlertUpdateClickListener, it does not check isShowing before dismissing.
 */
package com.example.yimin.yiminlodge.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.yimin.yiminlodge.service.UpdateService;

final class UpdateClickListener implements View.OnClickListener{
    final Dialog dialog;
    final Context context;

    UpdateClickListener(Dialog dialog,Context context){
        this.dialog=dialog;
        this.context=context;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent=new Intent(context, UpdateService.class);
        context.startService(intent);
    }
}
