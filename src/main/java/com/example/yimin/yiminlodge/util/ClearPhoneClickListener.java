/*
 * Click listener that empties the EditText it was built with, whatever view was clicked; it keeps
 * no other state.
 */
package com.example.yimin.yiminlodge.util;

import android.view.View;
import android.widget.EditText;

final class ClearPhoneClickListener implements View.OnClickListener {

    final EditText editText;

    ClearPhoneClickListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("");
    }
}
