/*
 * Click listener that dismisses its AlertDialog only when the dialog is currently showing. If the
 * dialog is already closed, the click has no effect.
 */
package com.example.yimin.yiminlodge.util;

import android.app.AlertDialog;
import android.view.View;

final class AlertDismissIfShowingListener implements View.OnClickListener{
    final AlertDialog alertDialog;

    AlertDismissIfShowingListener(AlertDialog alertDialog){
        this.alertDialog=alertDialog;
    }

    @Override
    public void onClick(View view) {
        if(alertDialog.isShowing()){
            alertDialog.dismiss();
        }
    }
}
