/*
 * Handles the reply after AddNewPeoAty saves a person. The right title view is made clickable
 * again on failure and on every reply, so it can be pressed again. When the parsed status is 200,
 * the activity returns result code 1 with an Intent holding an empty Bundle under "bun", then
 * finishes; otherwise the parsed message is toasted.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.os.Bundle;

import com.zhy.http.okhttp.callback.StringCallback;
import com.example.yimin.yiminlodge.util.JsonParser;
import com.example.yimin.yiminlodge.util.ToastUtils;

import okhttp3.Call;

class UpdatePeoCallback extends StringCallback {
    final AddNewPeoAty addPeoActivity;

    UpdatePeoCallback(AddNewPeoAty addNewPeoAty) {
        super();
        this.addPeoActivity = addNewPeoAty;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        addPeoActivity.rightTitleView.setClickable(true);
        ToastUtils.showToast(addPeoActivity.context, "");
    }

    @Override
    public void onResponse(String response, int id) {
        addPeoActivity.rightTitleView.setClickable(true);
        if (JsonParser.parseStatus(response) == 200) {
            Intent intent = new Intent(addPeoActivity, YuDingAty.class);
            Bundle intentBundle = new Bundle();
            ToastUtils.showToast(addPeoActivity.context, "");
            intent.putExtra("bun", intentBundle);
            // setResult only hands the Intent back to the calling activity; the YuDingAty class
            // named in it starts nothing here.
            addPeoActivity.setResult(1, intent);
            addPeoActivity.finish();
        } else {
            ToastUtils.showToast(addPeoActivity.context, JsonParser.parseMsg(response));
        }
    }
}
