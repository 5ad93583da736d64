/*
 * Sends the delete request for one resident row. It posts the bean's id with the activity's userId
 * and accessToken to the delete endpoint. The reply goes to a DeletePeoCallback, which reads back
 * this listener's adapter, bean and position.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.view.View;

import com.example.yimin.yiminlodge.bean.AddNewPeoBean;
import com.example.yimin.yiminlodge.common.ApiUrls;

class DeletePeoClickListener implements View.OnClickListener {
    final RuZhuPeoListAty.RuZhuPeoAdapter adapter;
    final AddNewPeoBean bean;
    final int position;

    DeletePeoClickListener(RuZhuPeoListAty.RuZhuPeoAdapter adapter, AddNewPeoBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Tagging the request with the activity context lets OkHttpUtils cancel it by that tag.
        // The numeric id becomes a string by concatenation with "".
        com.zhy.http.okhttp.OkHttpUtils.post()
                .url(ApiUrls.deleteResidentInformationUrl)
                .tag(adapter.activity.context)
                .addParams("id", "" + bean.getId())
                .addParams("userId", adapter.activity.userId)
                .addParams("accessToken", adapter.activity.accessToken)
                .build()
                .execute(new DeletePeoCallback(this));
    }
}
