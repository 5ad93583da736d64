/*
 * Toggles one resident row between selected and unselected. It flips the bean's check flag, swaps
 * the row's check icon, and adds the bean to or removes it from the activity's selectedPeople
 * list.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.view.View;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.AddNewPeoBean;

class CheckPeoClickListener implements View.OnClickListener {
    final RuZhuPeoListAty.RuZhuPeoAdapter adapter;
    final AddNewPeoBean bean;
    final RuZhuPeoListAty.RuZhuPeoAdapter.ViewHolder holder;

    CheckPeoClickListener(RuZhuPeoListAty.RuZhuPeoAdapter adapter, AddNewPeoBean bean, RuZhuPeoListAty.RuZhuPeoAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The bean's flag, not list membership, picks the branch, so the flag must match the list
        // for add and remove to keep the two consistent.
        if (!bean.isCheck()) {
            bean.setCheck(true);
            holder.checkImage.setImageResource(R.mipmap.check);
            adapter.activity.selectedPeople.add(bean);
        } else {
            bean.setCheck(false);
            holder.checkImage.setImageResource(R.mipmap.nocheck);
            adapter.activity.selectedPeople.remove(bean);
        }
    }
}
