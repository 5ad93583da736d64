/*
 * Click listener that first closes its dialog if it is showing, then builds a new login dialog
 * with AppDialogs.createLoginDialog from the stored context and shows it.
 */
package com.example.yimin.yiminlodge.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class DismissAndShowDialogListener implements View.OnClickListener{
    final Dialog dialog;
    final Context context;

    DismissAndShowDialogListener(Dialog dialog,Context context){
        this.dialog=dialog;
        this.context=context;
    }
    @Override
    public void onClick(View view) {
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        AppDialogs.createLoginDialog(context).show();
    }
}
