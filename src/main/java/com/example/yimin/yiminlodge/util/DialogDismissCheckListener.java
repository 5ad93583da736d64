/*
 * Click listener that dismisses the stored Dialog only if it is showing, so repeated clicks are
 * harmless.
 */
package com.example.yimin.yiminlodge.util;

import android.app.Dialog;
import android.view.View;

final class DialogDismissCheckListener implements View.OnClickListener{
    final Dialog dialog;

    DialogDismissCheckListener(Dialog dialog){
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        if(dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
