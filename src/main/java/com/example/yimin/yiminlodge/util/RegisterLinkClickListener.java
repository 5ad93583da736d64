/*
 * Switches from the current dialog to registration: it dismisses the stored dialog if it is
 * showing, then builds a fresh register dialog with AppDialogs and shows it on each click.
 */
package com.example.yimin.yiminlodge.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class RegisterLinkClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Context context;

    RegisterLinkClickListener(Dialog dialog, Context context) {

        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        AppDialogs.createRegisterDialog(context).show();
    }
}
