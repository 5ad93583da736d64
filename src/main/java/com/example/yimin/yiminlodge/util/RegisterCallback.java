/*
 * Handles the reply to a registration POST. Both the success and error paths first close
 * AppDialogs.currentDialog, so that shared progress dialog must already be set before the request
 * is sent.
 */
package com.example.yimin.yiminlodge.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.example.yimin.yiminlodge.MainActivity;
import com.example.yimin.yiminlodge.R;

final class RegisterCallback extends com.zhy.http.okhttp.callback.StringCallback{
    final Context context;
    final String type;
    final Dialog dialog;

    RegisterCallback(Context context,String type,Dialog dialog){
        this.context=context;
        this.type=type;
        this.dialog=dialog;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        // A network failure only toasts a fixed message and closes the progress dialog. The code
        // countdown and codeButton are left unchanged on this path.
        ToastUtils.showToast(context,"服务器繁忙请稍后重试");
        if (AppDialogs.currentDialog.isShowing()) {
            AppDialogs.currentDialog.dismiss();
        }
    }

    @Override
    public void onResponse(String response, int id) {
        if (AppDialogs.currentDialog.isShowing()) {
            AppDialogs.currentDialog.dismiss();
        }
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            // Only type "two" treats success as a completed registration. It saves the user from
            // the response, closes the registration dialog and opens MainActivity. Any other type
            // just toasts msg.
            if (type.equals("two")) {
                AppUtils.saveUser(response, context);
                ToastUtils.showToast(context, "注册成功，已帮您登录");
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
            }
            else{
                ToastUtils.showToast(context,JsonUtils.getJsonField(response,"msg"));
            }

        } else {
            // On a non-200 status, it cancels the shared countdown and restores codeButton's
            // clickability, text and color so a new code can be requested. countDownTimer and
            // codeButton are AppDialogs statics and must be non-null here.
            AppDialogs.countDownTimer.cancel();
            AppDialogs.codeButton.setClickable(true);
            AppDialogs.codeButton.setText(context.getResources().getString(R.string.huoquyanzheng));
            AppDialogs.codeButton.setTextColor(context.getResources().getColor(R.color.yzm_green));
            ToastUtils.showToast(context, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
