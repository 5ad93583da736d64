/*
 * Click listener that shows a new login dialog from AppDialogs.createLoginDialog and only then
 * closes its own dialog if it is showing. This is the reverse of the order used in
 * DismissAndShowDialogListener.
 */
package com.example.yimin.yiminlodge.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class ShowDialogClickListener implements View.OnClickListener{
    final Dialog dialog;
    final Context context;

    ShowDialogClickListener(Context context,Dialog dialog){
        this.context=context;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        AppDialogs.createLoginDialog(context).show();
        if(dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
