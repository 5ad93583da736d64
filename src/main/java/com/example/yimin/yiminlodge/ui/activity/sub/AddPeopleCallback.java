package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.os.Bundle;

import com.d.a.a.b.f;
import com.example.yimin.yiminlodge.util.JsonParser;
import com.example.yimin.yiminlodge.util.ToastUtils;

import d.k;

class AddPeopleCallback extends f {
    final AddNewPeoAty addPeoActivity;

    AddPeopleCallback(AddNewPeoAty addNewPeoAty) {
        super();
        this.addPeoActivity = addNewPeoAty;
    }

    @Override
    public void a(k call, Exception e, int id) {
        addPeoActivity.submitButton.setClickable(true);
        ToastUtils.showToast(addPeoActivity.context, "");
    }

    @Override
    public void a(String response, int id) {
        addPeoActivity.submitButton.setClickable(true);
        if (JsonParser.parseStatus(response) == 200) {
            Intent intent = new Intent(addPeoActivity, YuDingAty.class);
            Bundle intentBundle = new Bundle();
            ToastUtils.showToast(addPeoActivity.context, "");
            intent.putExtra("", intentBundle);
            addPeoActivity.setResult(1, intent);
            addPeoActivity.finish();
        } else {
            ToastUtils.showToast(addPeoActivity.context, JsonParser.parseMsg(response));
        }
    }
}
