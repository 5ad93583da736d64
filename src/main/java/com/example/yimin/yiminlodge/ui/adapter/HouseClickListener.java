/*
 * Opens MinSuDetailAty for one house when tapped. The HouseBean captured when the row was bound is
 * passed as a Serializable under "bean", inside a bundle stored as "bund". Reading it back needs
 * those same two keys.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.yimin.yiminlodge.bean.HouseBean;
import com.example.yimin.yiminlodge.ui.activity.sub.MinSuDetailAty;

class HouseClickListener implements View.OnClickListener {
    final HouseBean bean;
    final HouseListAdapter outer;

    HouseClickListener(HouseListAdapter adapter, HouseBean house) {
        outer = adapter;
        bean = house;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(outer.context, MinSuDetailAty.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        intent.putExtra("bund", bundle);
        outer.context.startActivity(intent);
    }
}
