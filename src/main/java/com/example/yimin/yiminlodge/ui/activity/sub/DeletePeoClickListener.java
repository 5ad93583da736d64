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
        com.d.a.a.b_2.g()
                .a(ApiUrls.DELETE_PEO_URL)
                .a(adapter.activity.context)
                .a("id", "" + bean.getId())
                .a("userId", adapter.activity.userId)
                .a("accessToken", adapter.activity.accessToken)
                .a()
                .b(new DeletePeoCallback(this));
    }
}
