/*
 * Click listener whose only action is to dismiss the stored Dialog, without checking whether it is
 * showing.
 */
package com.example.yimin.yiminlodge.util;

import android.app.Dialog;
import android.view.View;

final class DialogOnlyDismissListener implements View.OnClickListener{
    final Dialog dialog;

    DialogOnlyDismissListener(Dialog dialog){
        this.dialog=dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
