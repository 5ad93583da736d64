/*
 * Changes or resets the account password through an SMS verification code. A stored user supplies
 * the phone number and token. With no stored user, a phone input row is shown, the token takes a
 * fixed literal, and the typed number gets the "86-" prefix on every tap. Tapping send-code posts
 * the number to the code endpoint. Tapping the title-bar action checks the fields in order and
 * then posts the phone number, code, new password and device id to the reset endpoint.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

public class MyChangePass_Activity extends BaseActivity implements View.OnClickListener {

    private TextView phoneText;
    private EditText phoneEdit;
    private LinearLayout phoneLayout;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private EditText codeEdit;
    TextView sendCodeView;
    private UserBean.User user;
    private String accessToken;
    /**
     * Filled from the stored user, or for a user who is not logged in, rebuilt from the input on
     * each tap.
     */
    private String phoneNumber;
    private int retryLimit = 4;
    CountDownTimer countDownTimer;
    Dialog loadingDialog;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_change_pass);
        setTitleBar(getResources().getString(R.string.xiugaimi), getResources().getString(R.string.wancheng));
        // The right title action is registered here, and onClick handles it under the txt_save id.
        rightTitleView.setOnClickListener(this);
        context = MyChangePass_Activity.this;
    }

    @Override
    protected void initViews() {
        phoneText = (TextView) findViewById(R.id.txt_myPhone);
        sendCodeView = (TextView) findViewById(R.id.txt_sendCode);
        sendCodeView.setOnClickListener(this);
        newPasswordEdit = (EditText) findViewById(R.id.ed_newPassWorde);
        confirmPasswordEdit = (EditText) findViewById(R.id.ed_newPassWorde_two);
        codeEdit = (EditText) findViewById(R.id.ed_code);
        phoneEdit = (EditText) findViewById(R.id.ed_newphone_numet);
        phoneLayout = (LinearLayout) findViewById(R.id.ed_newphone_numet_ll);
        loadingDialog = AppDialogs.createFullScreenProgressDialog(context, getResources().getString(R.string.zhengzaixiugai));
        user = AppUtils.getUser(context);
        // Without a stored user, the phone text stays blank and the input row is made visible so a
        // number can be typed.
        if (user == null) {
            accessToken = "101010101010";
            phoneText.setText("");
            phoneLayout.setVisibility(View.VISIBLE);
        } else {
            phoneText.setText(user.getRegisterPhoneNum());
            phoneNumber = user.getRegisterPhoneNum();
            accessToken = user.getAccessToken();
        }

        // Counts down for 60000 ms in 1000 ms ticks. It is only created here.
        countDownTimer = new ResendCodeTimer(this, 60000, 1000);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_save:
                // Only a user who is not logged in types a number, for example "13800000000"
                // becomes "86-13800000000". An empty input leaves phoneNumber as it was, which
                // stays null until something has been typed.
                if (user == null) {
                    String input = phoneEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(input)) {
                        phoneNumber = "86-" + input;
                    }
                }
                // Checks run in a fixed order: phone, then code, then new password, then that both
                // passwords match after trimming. Only the first failure is shown as a toast. "abc
                // " and "abc" count as a match.
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showToast(context, "请输入手机号");
                } else if (TextUtils.isEmpty((codeEdit.getText() + "").trim())) {
                    ToastUtils.showToast(context, getResources().getString(R.string.yanzhengmabuneng));
                } else if (TextUtils.isEmpty((newPasswordEdit.getText() + "").trim())) {
                    ToastUtils.showToast(context, getResources().getString(R.string.mimabunengweikong));
                } else if (!((newPasswordEdit.getText() + "").trim()).equals((confirmPasswordEdit.getText() + "").trim())) {
                    ToastUtils.showToast(context, getResources().getString(R.string.liangcishurumima));
                } else {
                    changePassword(phoneNumber, (codeEdit.getText() + "").trim(), (newPasswordEdit.getText() + "").trim());
                }
                break;
            case R.id.txt_sendCode:
                // Builds the phone number the same way as the save action, so either button can be
                // tapped first.
                if (user == null) {
                    String input = phoneEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(input)) {
                        phoneNumber = "86-" + input;
                    }
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showToast(context, "请输入手机号");
                } else {
                    sendCode(phoneNumber);
                }

                break;
        }

    }

    private void sendCode(String phone) {
        // A second emptiness check. onClick has already rejected an empty number before calling
        // this.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLongToast(context, getResources().getString(R.string.qingtianxieshou));
        } else {
            // Send-code is made unclickable before the request goes out, so repeated taps cannot
            // post again from here.
            sendCodeView.setClickable(false);
            OkHttpUtils.post()
                    .tag(this)
                    .url(ApiUrls.retrieveSendCodeUrl)
                    .addParams("phoneNumber", phone)
                    .addParams("accessToken", accessToken)
                    .build().execute(new SendCodeCallback(this));
        }
    }

    private void changePassword(String phoneNumber, String code, String password) {
        // The progress dialog is shown before the request goes out. Dismissing it is left to
        // ChangePasswordCallback.
        loadingDialog.show();
        OkHttpUtils.post()
                .tag(this)
                .url(ApiUrls.retrievePhoneUrl)
                .addParams("phoneNumber", phoneNumber)
                .addParams("accessToken", accessToken)
                .addParams("phoneUserid", AppUtils.getDeviceId(context))
                .addParams("phoneName", "android")
                .addParams("password", password)
                .addParams("registerCode", code)
                .build().execute(new ChangePasswordCallback(this));
    }
}
