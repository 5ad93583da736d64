/*
 * Joins the phone numbers of the selected contacts into one smsto: address, opens the SMS app with
 * the message body and closes the share screen; with nothing selected it shows a toast instead.
 */
package com.example.yimin.yiminlodge.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class ShareSendClickListener implements View.OnClickListener {
    final ShareMsgActivity activity;

    ShareSendClickListener(ShareMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phoneNumber = "";
        for (int i = 0; i < activity.selectedIndexes.size(); i++) {
            // Example: with selectedIndexes "0" and "2" and numbers 111 and 333, this builds
            // "111;333;", and the trim below gives "smsto:111;333".
            phoneNumber += activity.contacts.get(Integer.valueOf(activity.selectedIndexes.get(i))).getPhone() + ";";
        }
        // Each selected contact adds at least a ";", so the string is empty only when nothing is
        // selected.
        if (phoneNumber.length() <= 0) {
            Toast.makeText(activity, "请选择联系人", Toast.LENGTH_SHORT).show();
        } else {
            phoneNumber = phoneNumber.substring(0, phoneNumber.length() - 1);
            Uri smsToUri = Uri.parse("smsto:" + phoneNumber);

            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);

            intent.putExtra("sms_body", activity.smsBody);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
