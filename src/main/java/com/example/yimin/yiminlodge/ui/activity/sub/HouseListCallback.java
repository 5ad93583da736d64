/*
 * Receives one page of the house list for ListDetails_Activity. Every reply hides the loading and
 * failure views and ends the footer refresh. On status "200" the parsed houses replace the list
 * when pageNum is 1 and are appended otherwise. pageNum then advances, so the next request asks
 * for the following page. Other replies show the empty view on the first page, or toast the
 * server's "msg" on later pages.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.util.Log;
import android.view.View;

import com.zhy.http.okhttp.callback.StringCallback;
import com.example.yimin.yiminlodge.bean.HouseBean;
import com.example.yimin.yiminlodge.util.JsonParser;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

import java.util.List;

import okhttp3.Call;

class HouseListCallback extends StringCallback {
    final ListDetails_Activity listDetailsActivity;

    HouseListCallback(ListDetails_Activity listDetailsActivity) {
        super();
        this.listDetailsActivity = listDetailsActivity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.i("", e.toString());
        // Errors from the view calls inside this try are caught and dropped, so onError itself
        // does not throw.
        try {

            listDetailsActivity.refreshView.completeFooterRefresh();
            listDetailsActivity.loadFailedText.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
            ;
        }
    }

    @Override
    public void onResponse(String response, int id) {
        listDetailsActivity.loadingLayout.setVisibility(View.GONE);
        listDetailsActivity.loadFailedText.setVisibility(View.GONE);
        listDetailsActivity.refreshView.completeFooterRefresh();
        if (JsonUtils.getJsonField(response, "status")
                .equals("200")) {
            List<HouseBean> houseBeans = JsonParser.parseHotelSketches(response);
            // pageNum 1 marks a fresh query, since both popup listeners reset it before
            // requesting; only then is the adapter's list replaced.
            if (listDetailsActivity.pageNum == 1) {
                listDetailsActivity.listAdapter.setHouses(houseBeans);
                ++listDetailsActivity.pageNum;
            } else {
                listDetailsActivity.listAdapter.appendHouses(houseBeans);
                ++listDetailsActivity.pageNum;
            }
        } else if (JsonUtils.getJsonField(response, "msg")
                .contains("")) {
            // On the first page this shows the empty view. On later pages the houses already
            // loaded stay and only the message is toasted.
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
