/*
 * Click listener that closes the stored AlertDialog if it is showing. It does nothing else, so
 * further clicks after closing are harmless.
 */
package com.example.yimin.yiminlodge.util;

import android.app.AlertDialog;
import android.view.View;

final class AlertDismissListener implements View.OnClickListener{
    final AlertDialog alertDialog;

    AlertDismissListener(AlertDialog alertDialog){
        this.alertDialog=alertDialog;
    }

    @Override
    public void onClick(View view) {
        if(alertDialog.isShowing()){
            alertDialog.dismiss();
        }
    }
}
