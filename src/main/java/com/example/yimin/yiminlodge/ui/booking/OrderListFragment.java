/*
 * Shows a paged, pull-to-refresh list of orders of one type and opens a detail screen when an
 * order is tapped. onCreateView shows a disabled loading tip and starts the first load through
 * onHeaderRefresh. loadOrders posts pageNum and the order type, and OrderListCallback appends
 * results, switches between the tip and the list, and sets noMoreData. A header pull resets the
 * page to 1 and clears the list, while a footer pull moves to the next page.
 */
package com.example.yimin.yiminlodge.ui.booking;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.NewOrderBean;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.sub.LookList_Activity;
import com.example.yimin.yiminlodge.ui.activity.sub.PaySuccess_Activity;
import com.example.yimin.yiminlodge.ui.adapter.OrderListAdapter;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.example.yimin.yiminlodge.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述: 订单列表
 */
public class OrderListFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    private UserBean.User user;

    /**
     * Shared with OrderListCallback: tipView, refreshView, adapter, noMoreData, pageNum and orders
     * are read or changed there.
     */
    TextView tipView;
    private ListView listView;
    PullToRefreshView refreshView;
    OrderListAdapter adapter;
    /**
     * Once true, loadOrders only stops the refresh indicators and shows a toast; only
     * onHeaderRefresh sets it back to false.
     */
    boolean noMoreData = false;
    /**
     * Page numbers start at 1. OrderListCallback compares against 1 to tell an empty result from
     * the end of the data.
     */
    int pageNum = 1;
    ArrayList<NewOrderBean.ListOrderBean> orders = new ArrayList<>();
    private int orderType;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_ding_dan_detail, null);

        Bundle bundle = getArguments();
        // Requires non-null arguments, because getInt is called without a check, and the int under
        // "tip" becomes the order type sent with every request.
        orderType = bundle.getInt("tip");

        user = AppUtils.getUser(getActivity());

        tipView = (TextView) view.findViewById(R.id.dingdanTips);
        tipView.setOnClickListener(this);
        listView = (ListView) view.findViewById(R.id.listV);
        listView.setOnItemClickListener(this);
        refreshView = (PullToRefreshView) view.findViewById(R.id.pullToRefresh);
        tipView.setVisibility(View.VISIBLE);
        tipView.setText("加载中...");
        // The tip stays disabled while loading, so taps on it do nothing until a failure
        // re-enables it.
        tipView.setEnabled(false);
        refreshView.setVisibility(View.GONE);
        adapter = new OrderListAdapter(getActivity(), orders);
        listView.setAdapter(adapter);
        // The initial load is started directly, before the refresh listeners are registered; the
        // adapter already wraps the same orders list the callback fills.
        onHeaderRefresh(refreshView);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        return view;
    }

    public void loadOrders(int orderType) {
        if (noMoreData) {
            refreshView.completeHeaderRefresh();
            refreshView.completeFooterRefresh();
            ToastUtils.showToast(getActivity(), "已经到底了");
        } else {
            // With no stored user, nothing is requested and the loading tip stays in place.
            if (user != null) {
                Log.e("orderurl",ApiUrls.hotelTypeOrdersListUrl + "accessToken=***" + "&pageNum=" +"1"+ "&type=" + orderType + "&userId=" + user.getUserId());
                HashMap<String, String> params = new HashMap<>();
                params.put("accessToken", user.getAccessToken());
                // The page number and type are sent as decimal strings.
                params.put("pageNum", pageNum + "");
                params.put("type", orderType + "");
                params.put("userId", user.getUserId());

                com.zhy.http.okhttp.builder.PostFormBuilder request = com.zhy.http.okhttp.OkHttpUtils.post();
                request.url(ApiUrls.hotelTypeOrdersListUrl);
                request.tag("stop");
                request
                        .params(params)
                        .build()
                        .execute(new OrderListCallback(this));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dingdanTips:
                // Resetting the tip to a disabled loading state prevents repeated taps from
                // starting extra requests.
                tipView.setText("加载中...");
                tipView.setEnabled(false);
                loadOrders(orderType);
                break;
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // Resets paging before the list is cleared and reloaded, so the callback treats the reply
        // as the first page.
        pageNum = 1;
        orders.clear();
        noMoreData = false;
        loadOrders(orderType);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The page number is incremented before loading, even when noMoreData has already been
        // set.
        pageNum++;
        loadOrders(orderType);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is used directly as an index into orders. Status "1" opens one screen
        // with individual extras, and any other status passes the whole serialized order under
        // "data".
        if (orders.get(position).getOrderStatus().equals("1")) {
            Intent intent = new Intent(getActivity(), LookList_Activity.class);
            intent.putExtra("id", orders.get(position).getHotelTypeOrdersId());
            intent.putExtra("orderNumber", orders.get(position).getOrderNumber());
            intent.putExtra("hotelTypeId", orders.get(position).getHotelTypeId());
            intent.putExtra("price", orders.get(position).getPrice());
            intent.putExtra("time", orders.get(position).getCreatTime());
            intent.putExtra("orderStatus", orders.get(position).getOrderStatus());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), PaySuccess_Activity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", orders.get(position));
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
