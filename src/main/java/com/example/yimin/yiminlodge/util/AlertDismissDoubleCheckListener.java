/*
 * Click listener that closes the AlertDialog given at construction, but only while that dialog is
 * showing. A click after the dialog has been dismissed does nothing.
 */
package com.example.yimin.yiminlodge.util;

import android.app.AlertDialog;
import android.view.View;

final class AlertDismissDoubleCheckListener implements View.OnClickListener{
    final AlertDialog alertDialog;

    AlertDismissDoubleCheckListener(AlertDialog alertDialog){
        this.alertDialog=alertDialog;
    }

    @Override
    public void onClick(View view) {
        if(alertDialog.isShowing()&&alertDialog.isShowing()){
            alertDialog.dismiss();
        }
    }
}
