/*
 * Opens AddNewPeoAty to edit one resident, passing the bean as a Parcelable under "bean" inside a
 * Bundle stored under "bun". The list activity starts it with request code 100, so the result
 * returns to that activity.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.yimin.yiminlodge.bean.AddNewPeoBean;

class EditPeoClickListener implements View.OnClickListener {
    final RuZhuPeoListAty.RuZhuPeoAdapter adapter;
    final AddNewPeoBean bean;

    EditPeoClickListener(RuZhuPeoListAty.RuZhuPeoAdapter adapter, AddNewPeoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity.context, AddNewPeoAty.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        intent.putExtra("bun", bundle);
        adapter.activity.startActivityForResult(intent, 100);
    }
}
