/*
 * Click listener that closes its AlertDialog if it is showing and then starts UpdateService
 * through the stored context.
 */
package com.example.yimin.yiminlodge.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.yimin.yiminlodge.service.UpdateService;

final class AlertUpdateClickListener implements View.OnClickListener{
    final AlertDialog alertDialog;
    final Context context;

    AlertUpdateClickListener(AlertDialog alertDialog,Context context){
        this.alertDialog=alertDialog;
        this.context=context;
    }
    @Override
    public void onClick(View view) {
        if(alertDialog.isShowing()){
            alertDialog.dismiss();
        }
        // The service starts on every click, even when the dialog was already closed, because this
        // step sits outside the isShowing check.
        Intent intent=new Intent(context, UpdateService.class);
        context.startService(intent);
    }
}
