/*
 * Dialog button handler that copies its fixed text to the system clipboard and shows a
 * confirmation toast; showCopyDialog uses it for its positive button.
 */
package com.example.yimin.yiminlodge.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

final class CopyClickListener implements DialogInterface.OnClickListener {

    final Context context;
    final String text;

    CopyClickListener(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard currently holds with this text.
        clipboardManager.setText(text);
        ToastUtils.showToast(context, "复制成功");
    }

}
