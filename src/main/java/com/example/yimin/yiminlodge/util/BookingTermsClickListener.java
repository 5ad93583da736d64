/*
 * Click listener that opens WebViewClickAty with the booking-terms page address in the "url" extra
 * and a page title in the "name" extra. It then dismisses the supplied dialog.
 */
package com.example.yimin.yiminlodge.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.yimin.yiminlodge.ui.activity.WebViewClickAty;

final class BookingTermsClickListener implements View.OnClickListener{
    final Context context;
    final Dialog dialog;

    BookingTermsClickListener(Context context,Dialog dialog){
        this.context=context;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View view) {
        Intent intent=new Intent(context, WebViewClickAty.class);
        intent.putExtra("url","https://lodge.example/leisurehotel/terms?code=dingfangxuzhi");
        intent.putExtra("name","预订服务条款");
        // The web page is launched before the dialog is dismissed, and the dismiss does not check
        // isShowing.
        context.startActivity(intent);
        dialog.dismiss();
    }
}
