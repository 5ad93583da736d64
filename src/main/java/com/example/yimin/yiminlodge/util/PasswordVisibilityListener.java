/*
 * Click listener that toggles a password field between visible and masked text input, and switches
 * the eye icon drawable to match.
 */
package com.example.yimin.yiminlodge.util;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.yimin.yiminlodge.R;

final class PasswordVisibilityListener implements View.OnClickListener{
    final EditText passwordEditText;
    final ImageView eyeIcon;

    PasswordVisibilityListener(EditText passwordEditText,ImageView eyeIcon){
        this.passwordEditText=passwordEditText;
        this.eyeIcon=eyeIcon;
    }

    @Override
    public void onClick(View view) {
        // The input type is compared against the exact combination of flags, so any other type,
        // including visible-password with extra flags, is treated as hidden and made visible.
        if(passwordEditText.getInputType()==(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)){
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            eyeIcon.setImageResource(R.mipmap.hide_password);
        }
        else{
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            eyeIcon.setImageResource(R.mipmap.register_zhengyan);
        }
    }
}
