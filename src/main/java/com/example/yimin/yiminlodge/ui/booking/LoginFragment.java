/*
 * Builds the login screen. It inflates the login layout, looks up the phone and password fields,
 * the login button, the forgot-password text and three image buttons, and registers this fragment
 * as the click listener for six of these views, including the surrounding area. onCreateView also
 * keeps the fragment's Resources for later use. Because every click goes to the single onClick,
 * any click handling has to be added there, keyed by view id.
 */
package com.example.yimin.yiminlodge.ui.booking;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;

public class LoginFragment extends Fragment implements Handler.Callback, View.OnClickListener {
    private Resources resources;
    private Dialog loadingDialog;
    private EditText phoneInput;
    private EditText passwordInput;
    private TextView loginButton;
    private TextView forgotPasswordView;
    private ImageView qqLoginImage;
    private ImageView sinaLoginImage;
    private ImageView weixinLoginImage;
    private LinearLayout loginArea;
    private int retryCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means layout parameters on the layout's root element are
        // not resolved against the container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.login_frg, null);
        loginArea = (LinearLayout) view.findViewById(R.id.new_login_area_ll);
        phoneInput = (EditText) view.findViewById(R.id.new_login_phnNum);
        passwordInput = (EditText) view.findViewById(R.id.new_login_pwd);
        loginButton = (TextView) view.findViewById(R.id.new_login_login_btn);
        forgotPasswordView = (TextView) view.findViewById(R.id.login_frg_forgetpwd);
        qqLoginImage = (ImageView) view.findViewById(R.id.new_login_qqlogin);
        sinaLoginImage = (ImageView) view.findViewById(R.id.new_login_sinalogin);
        weixinLoginImage = (ImageView) view.findViewById(R.id.new_login_weixinlogin);
        // All six listeners point to this fragment, so a single onClick receives the clicks of
        // every view and must tell them apart by id.
        forgotPasswordView.setOnClickListener(this);
        qqLoginImage.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        sinaLoginImage.setOnClickListener(this);
        weixinLoginImage.setOnClickListener(this);
        loginArea.setOnClickListener(this);

        // getResources needs the fragment to be attached, and that holds while onCreateView is
        // running.
        resources = getResources();
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
