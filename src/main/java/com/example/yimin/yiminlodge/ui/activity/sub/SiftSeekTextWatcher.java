/*
 * Runs a house search on each change to the activity's search box. It stores the trimmed text in
 * keyWord and calls searchHouses, or shows a prompt toast when the trimmed text is empty.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.example.yimin.yiminlodge.util.ToastUtils;

class SiftSeekTextWatcher implements TextWatcher {
    final SiftSeek_Activity activity;

    SiftSeekTextWatcher(SiftSeek_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The text is read from searchEdit and trimmed, so input of only spaces counts as empty
        // and shows the toast instead of starting a search.
        activity.keyWord = activity.searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(activity.keyWord)) {
            ToastUtils.showToast(activity, "请输入搜索内容");
        } else {
            activity.searchHouses(activity.keyWord);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
