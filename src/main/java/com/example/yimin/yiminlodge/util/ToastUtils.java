/*
 * Keeps one shared Toast, so each new message replaces the text of the last one instead of queuing
 * another; the show methods differ only in duration.
 */
package com.example.yimin.yiminlodge.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    private static Toast toast;

    public static void showToast(Context context, CharSequence pCharSequence){
        // The first call creates the toast, and later calls reuse it with new text and duration.
        if (toast == null){
            toast = Toast.makeText(context, pCharSequence, Toast.LENGTH_SHORT);
        }else {
          toast.setText(pCharSequence);
          toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void showLongToast(Context context, CharSequence pCharSequence){
        if (toast == null){
            toast = Toast.makeText(context, pCharSequence, Toast.LENGTH_LONG);
        }else {
            toast.setText(pCharSequence);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    public static void cancelToast(){
        if (toast != null){
            // The reference is kept, so the next show reuses the cancelled toast.
            toast.cancel();
        }
    }

}
