/*
 * Click listener that closes its AlertDialog if it is showing and then places a phone call to the
 * stored number. It uses ACTION_CALL, which dials directly rather than opening the dialer.
 */
package com.example.yimin.yiminlodge.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;

final class CallPhoneClickListener implements View.OnClickListener{
    final AlertDialog alertDialog;
    final String phoneNumber;
    final Context context;

    CallPhoneClickListener(AlertDialog alertDialog,String phoneNumber,Context context){
        this.alertDialog=alertDialog;
        this.phoneNumber=phoneNumber;
        this.context=context;
    }

    @Override
    public void onClick(View view) {
        if(alertDialog.isShowing()){
            alertDialog.dismiss();
        }
        Intent intent = new Intent(Intent.ACTION_CALL);

        // Builds a tel: URI from the stored number, so a number such as 12345 becomes tel:12345.
        Uri data = Uri.parse("tel:" + phoneNumber);

        intent.setData(data);

        // No permission request is made here. If CALL_PHONE has not already been granted, the
        // click only closes the dialog and no call is placed.
        int hasCallPermission = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE);

        // the call is only placed when the permission is already granted
        if (hasCallPermission == PackageManager.PERMISSION_GRANTED) {

            context.startActivity(intent);

        }
    }
}
