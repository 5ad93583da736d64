package com.example.yimin.yiminlodge.ui.activity.sub;

import android.util.Log;
import android.view.View;

import com.d.a.a.b.f;
import com.example.yimin.yiminlodge.bean.HouseBean;
import com.example.yimin.yiminlodge.util.JsonParser;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

import java.util.List;

import d.k;

class HouseListCallback extends f {
    final ListDetails_Activity listDetailsActivity;

    HouseListCallback(ListDetails_Activity listDetailsActivity) {
        super();
        this.listDetailsActivity = listDetailsActivity;
    }

    @Override
    public void a(k call, Exception e, int id) {
        Log.i("", e.toString());
        try {

            listDetailsActivity.refreshView.stopRefresh();
            listDetailsActivity.loadFailedText.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
            ;
        }
    }

    @Override
    public void a(String response, int id) {
        listDetailsActivity.loadingLayout.setVisibility(View.GONE);
        listDetailsActivity.loadFailedText.setVisibility(View.GONE);
        listDetailsActivity.refreshView.stopRefresh();
        if (JsonUtils.getJsonField(response, "status")
                .equals("200")) {
            List<HouseBean> houseBeans = JsonParser.parseHotelSketches(response);
            if (listDetailsActivity.pageNum == 1) {
                listDetailsActivity.listAdapter.setHouses(houseBeans);
                ++listDetailsActivity.pageNum;
            } else {
                listDetailsActivity.listAdapter.addHouses(houseBeans);
                ++listDetailsActivity.pageNum;
            }
        } else if (JsonUtils.getJsonField(response, "msg")
                .contains("")) {
            if (listDetailsActivity.pageNum == 1) {
                listDetailsActivity.emptyView.setVisibility(View.VISIBLE);
            } else {
                ToastUtils.showToast(listDetailsActivity, JsonUtils.getJsonField(response, "msg"));
            }
        } else {
            ToastUtils.showToast(listDetailsActivity, JsonUtils.getJsonField(response, "msg"));
        }

        Log.i("", response + "");
    }
}
