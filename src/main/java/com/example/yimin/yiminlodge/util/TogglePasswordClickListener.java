/*
 * Click listener that only dismisses the dialog it was built with; it does not touch any password
 * field or its visibility.
 */
package com.example.yimin.yiminlodge.util;

import android.app.Dialog;
import android.view.View;

final class TogglePasswordClickListener implements View.OnClickListener {

    final Dialog dialog;

    TogglePasswordClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
                /*
                * 点击后对话框消失
                * */
        dialog.dismiss();

    }
}
