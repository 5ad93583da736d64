/*
 * Click listener that dismisses its dialog without an isShowing check, then calls
 * AppDialogs.showCallDialog with the fixed string "400" and the stored context.
 */
package com.example.yimin.yiminlodge.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class ServiceHotlineClickListener implements View.OnClickListener{
    final Dialog dialog;
    final Context context;

    ServiceHotlineClickListener(Dialog dialog,Context context){
        this.dialog=dialog;
        this.context=context;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AppDialogs.showCallDialog("400",context);
    }
}
