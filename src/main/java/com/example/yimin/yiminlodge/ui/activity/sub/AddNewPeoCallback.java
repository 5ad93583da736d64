/*
 * Handles the server reply after AddNewPeoAty submits a resident's details. Whether the request
 * fails or returns, the title-bar view is made clickable again. A status of 200 closes the screen
 * with result code 1, and any other status shows the server's msg text.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.os.Bundle;

import com.example.yimin.yiminlodge.util.JsonParser;
import com.example.yimin.yiminlodge.util.ToastUtils;

class AddNewPeoCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final AddNewPeoAty activity;

    AddNewPeoCallback(AddNewPeoAty activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        ToastUtils.showToast(activity.context, "添加失败，请检查网络");
        activity.rightTitleView.setClickable(true);
    }

    @Override
    public void onResponse(String response, int id) {
        // The status is parsed before the button is made clickable again, and only a status of 200
        // counts as success.
        int code = JsonParser.parseStatus(response);
        activity.rightTitleView.setClickable(true);
        if (code == 200) {
            // The intent carries an empty Bundle under the key "bun", so the receiver gets no data
            // besides result code 1.
            Intent intent = new Intent(activity, YuDingAty.class);
            Bundle bundle = new Bundle();
            intent.putExtra("bun", bundle);
            ToastUtils.showToast(activity.context, "添加成功");
            activity.setResult(1, intent);
            activity.finish();
        } else {
            ToastUtils.showToast(activity.context, JsonParser.parseMsg(response));
        }

    }
}
