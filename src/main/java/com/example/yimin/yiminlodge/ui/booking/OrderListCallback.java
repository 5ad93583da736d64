/*
 * Handles each page of the order-list request and updates the OrderListFragment's list, tip text
 * and refresh view. It always ends both refresh animations first. After that, a "200" status
 * appends the page, "1900" marks the list as empty or fully loaded depending on pageNum, and any
 * other status or a network error shows a tappable retry tip.
 */
package com.example.yimin.yiminlodge.ui.booking;

import android.util.Log;
import android.view.View;

import com.zhy.http.okhttp.callback.StringCallback;
import com.example.yimin.yiminlodge.bean.NewOrderBean;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

import java.util.ArrayList;

import okhttp3.Call;

class OrderListCallback extends StringCallback {
    private final OrderListFragment fragment;

    OrderListCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Both the header and footer indicators are completed because the callback cannot tell
        // which kind of pull started the request.
        fragment.refreshView.completeHeaderRefresh();
        fragment.refreshView.completeFooterRefresh();
        fragment.tipView.setVisibility(View.VISIBLE);
        fragment.refreshView.setVisibility(View.GONE);
        // Enabling the tip lets a tap on it reach OrderListFragment.onClick, which loads the
        // orders again.
        fragment.tipView.setText("加载失败，点击重试");
        fragment.tipView.setEnabled(true);
        Log.i("ttt", "Exception: " + e.getMessage());
        ToastUtils.showToast(fragment.getActivity(), "服务器繁忙请稍后重试");
    }

    @Override
    public void onResponse(String response, int id) {
        fragment.refreshView.completeHeaderRefresh();
        fragment.refreshView.completeFooterRefresh();
        String status = JsonUtils.getJsonField(response, "status");
        if (status.equals("200")) {
            NewOrderBean orderBean = JsonUtils.parseObject(response, NewOrderBean.class);
            ArrayList<NewOrderBean.ListOrderBean> newOrders = orderBean.getData().getListOrders();
            // New orders are appended, not assigned, because a header refresh has already cleared
            // the list, while footer loads add later pages to the existing items.
            fragment.orders.addAll(newOrders);
            fragment.tipView.setVisibility(View.GONE);
            fragment.refreshView.setVisibility(View.VISIBLE);
            fragment.adapter.notifyDataSetChanged();
            Log.i("ttt", "onCreateView: " + response + "    " + fragment.orders.size());
        } else if (status.equals("1900")) {
            // On the first page this status means there is nothing to show; on a later page it
            // sets noMoreData, so the next loadOrders call stops without making a request.
            if (fragment.pageNum == 1) {
                fragment.tipView.setText("没有订单信息");
                fragment.tipView.setVisibility(View.VISIBLE);
                fragment.refreshView.setVisibility(View.GONE);
            } else {
                fragment.noMoreData = true;
                ToastUtils.showToast(fragment.getActivity(), "已经到底了");
            }
        } else {
            // Any other status value is handled like a failed request.
            fragment.tipView.setVisibility(View.VISIBLE);
            fragment.refreshView.setVisibility(View.GONE);
            fragment.tipView.setEnabled(true);
            fragment.tipView.setText("加载失败，点击重试");
        }
    }
}
