/*
 * Registration screen: onCreateView inflates register_frg, caches the Resources, and looks up the
 * phone, code, password, confirmation and agreement widgets. It then makes this fragment the click
 * listener of four of them. Taps reach onClick, which picks a case by the clicked view's id.
 */
package com.example.yimin.yiminlodge.ui.booking;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;

public class RegisterFragment extends Fragment implements View.OnClickListener{

    private CountDownTimer countDownTimer;
    private Dialog dialog;
    private LinearLayout areaLayout;
    private EditText phoneInput,codeInput,passwordInput,confirmPasswordInput;
    private TextView phonePrefixText,sendCodeButton,agreementText,registerButton;

    private CheckBox agreementCheckBox;
    private Resources resources;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through LayoutInflater.from(getActivity()), not through the supplied inflater,
        // and with a null parent. The layout root's layout_ attributes are therefore not resolved
        // against container. getActivity() is non-null here because onCreateView runs on an
        // attached fragment.
        View view=LayoutInflater.from(getActivity()).inflate(R.layout.register_frg, null);
        resources = getResources();
        areaLayout= (LinearLayout) view.findViewById(R.id.new_register_area_ll);
        phoneInput= (EditText) view.findViewById(R.id.new_register_phnNum);
        phonePrefixText= (TextView) view.findViewById(R.id.new_register_phnNum_pre);
        codeInput= (EditText) view.findViewById(R.id.new_register_yanzhengcode);
        sendCodeButton= (TextView) view.findViewById(R.id.new_register_sendcode);
        passwordInput= (EditText) view.findViewById(R.id.new_register_password);
        confirmPasswordInput= (EditText) view.findViewById(R.id.new_register_password_two);
        agreementText= (TextView) view.findViewById(R.id.new_register_xieyi);
        registerButton= (TextView) view.findViewById(R.id.new_register_regis_btn);
        agreementCheckBox= (CheckBox) view.findViewById(R.id.new_register_check);
        // Only the area row, send-code text, agreement text and register text get this listener.
        // The edit texts and the checkbox have none, so their ids never reach onClick.
        areaLayout.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The switch matches only the area, send-code and register ids. A tap on the agreement
        // text reaches onClick but matches no case.
        switch (v.getId()){
            case R.id.new_register_area_ll:
                break;
            case R.id.new_register_sendcode:
                break;
            case R.id.new_register_regis_btn:
                break;
        }
    }
}
