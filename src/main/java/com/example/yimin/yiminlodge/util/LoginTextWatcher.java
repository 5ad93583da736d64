/*
 * Enables or disables a button as text changes. On each change it reads the stored EditText, not
 * the s argument, and shows a gray, unclickable button when that field is empty or a green,
 * clickable one otherwise.
 */
package com.example.yimin.yiminlodge.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;

final class LoginTextWatcher implements TextWatcher {
    final EditText editText;
    final TextView button;

    LoginTextWatcher(EditText editText, TextView button) {

        this.editText = editText;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        /*
         * 判断输入框是否为空
         * */
        if (("" + editText.getText()).length() == 0) {//为空
            button.setBackgroundResource(R.drawable.shape_coner_gry1);//背景为灰色
            // A later setOnClickListener call on this view makes it clickable again, and that
            // holds until the next text change.
            button.setClickable(false);//点击事件不可用
        } else {//不为空
            button.setBackgroundResource(R.drawable.shape_coner_green1);//背景为绿色
            button.setClickable(true);//点击事件可用
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
