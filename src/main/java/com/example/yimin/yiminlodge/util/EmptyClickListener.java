/*
 * Dialog button handler that does nothing when pressed.
 */
package com.example.yimin.yiminlodge.util;

import android.content.DialogInterface;

final class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
