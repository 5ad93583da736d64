/*
 * Text watcher that makes the TextView clickable only while the EditText holds text, and swaps its
 * background drawable to match. Only onTextChanged acts; the other two callbacks are empty.
 */
package com.example.yimin.yiminlodge.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;

final class InputEnableWatcher implements TextWatcher{
    final EditText editText;
    final TextView textView;

    InputEnableWatcher(EditText editText, TextView textView){
        this.editText=editText;
        this.textView=textView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Reads the EditText itself rather than the callback arguments, so the whole current
        // content decides the state. Whitespace counts as content; only a zero-length field
        // disables the view.
        String phoneNumber=editText.getText()+"";
        if(phoneNumber.length()==0) {
            textView.setBackgroundResource(R.drawable.shape_coner_gry1);
            textView.setClickable(false);
        }
        else{
            textView.setBackgroundResource(R.drawable.shape_coner_green1);
            textView.setClickable(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
