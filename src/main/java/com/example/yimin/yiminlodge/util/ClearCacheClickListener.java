/*
 * Click listener that clears Fresco's main disk image cache and shows a toast made of a string
 * resource followed by the previously measured size. It then resets the size label to "0kb" and
 * closes the dialog if it is showing.
 */
package com.example.yimin.yiminlodge.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.facebook.drawee.backends.pipeline.Fresco;

final class ClearCacheClickListener implements View.OnClickListener{
    final String cacheSize;
    final Context context;
    final TextView contextView;
    final TextView cacheSizeTextView;
    final AlertDialog alertDialog;

    ClearCacheClickListener(String cacheSize,Context context,TextView contextView,TextView cacheSizeTextView,AlertDialog alertDialog){
        this.cacheSize=cacheSize;
        this.context=context;
        this.contextView=contextView;
        this.cacheSizeTextView=cacheSizeTextView;
        this.alertDialog=alertDialog;
    }


    @Override
    public void onClick(View view) {
        // The exact text "0kb" marks an empty cache. In that case nothing is cleared or toasted,
        // and only the dialog closes. Any other text, even a different spelling of zero, triggers
        // a clear.
        if(!cacheSize.equals("0kb")) {
            Fresco.getImagePipelineFactory().getMainFileCache().clearAll();
            ToastUtils.showToast(context, contextView.getResources().getString(R.string.gongsininqingchu) + cacheSize);
            cacheSizeTextView.setText("0kb");
        }
        if(alertDialog.isShowing()){
            alertDialog.dismiss();
        }
    }
}
