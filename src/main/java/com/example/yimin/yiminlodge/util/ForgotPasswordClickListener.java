/*
 * Click listener that opens MyChangePass_Activity from the stored Context. No
 * FLAG_ACTIVITY_NEW_TASK is added, so the Context is expected to be an Activity; a non-Activity
 * context can fail at startActivity.
 */
package com.example.yimin.yiminlodge.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.yimin.yiminlodge.ui.activity.sub.MyChangePass_Activity;

final class ForgotPasswordClickListener implements View.OnClickListener {

    final Context context;

    ForgotPasswordClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
                /*
                 * 点击 按钮，进入忘记密码界面
                 * */
        Intent intent = new Intent(context, MyChangePass_Activity.class);
        context.startActivity(intent);
    }
}
