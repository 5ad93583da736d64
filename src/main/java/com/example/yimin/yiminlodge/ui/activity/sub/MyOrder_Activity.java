/*
 * Shows the user's hotel orders on two swipeable pages: pending (type 1) and finished (type 2).
 * Each page is a pull-to-refresh list with its own backing list, adapter and empty-state view. Tab
 * taps and pulls set the shared fields orderType, pageNum and loadMode, and then loadOrders posts
 * a paged request. showOrders parses the JSON reply and either replaces or appends to the list
 * that matches the current orderType. The pages are inflated in initContentView and must exist
 * before initViews looks up their list views.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.NewOrderBean;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.ui.adapter.OrderListAdapter;
import com.example.yimin.yiminlodge.ui.adapter.ViewPagerAdapter;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.example.yimin.yiminlodge.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyOrder_Activity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    private ViewPager viewPager;
    private View pageOneView, pageTwoView;
    private ListView listViewOne, listViewTwo;
    private UserBean.User user;
    private OrderListAdapter pendingAdapter, finishedAdapter;
    PullToRefreshView pullToRefreshOne, pullToRefreshTwo;
    LinearLayout noDataOne, noDataTwo;
    Dialog loadingDialog;
    TextView pendingTab, finishedTab;
    View line1, line2;
    /**
     * These are the backing lists for the pending and finished pages; the same instances go to the
     * adapters and are refilled in place by showOrders.
     */
    ArrayList<NewOrderBean.ListOrderBean> orderListOne = new ArrayList<>();
    ArrayList<NewOrderBean.ListOrderBean> orderListTwo = new ArrayList<>();
    /**
     * loadMode 0 replaces a list and 1 appends to it; orderType picks both the list and the
     * request type (1 pending, 2 finished); pageNum is the page sent, starting at 1.
     */
    int loadMode = 0, orderType = 1, pageNum = 1;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_order);
        context = this;
        String title = getResources().getString(R.string.woDeDing);
        setTitleBar(title, null);
        // Both pages are inflated by hand because the ViewPager adapter receives ready-made views;
        // their children are looked up on these roots, not on the activity layout.
        pageOneView = View.inflate(context, R.layout.item_myorder_viewpager, null);
        pageTwoView = View.inflate(context, R.layout.item_myorder_viewpager_two, null);
        noDataOne = (LinearLayout) pageOneView.findViewById(R.id.linear_noData);
        noDataTwo = (LinearLayout) pageTwoView.findViewById(R.id.linear_noData_two);

        pullToRefreshOne = (PullToRefreshView) pageOneView.findViewById(R.id.pullTo_one);
        pullToRefreshTwo = (PullToRefreshView) pageTwoView.findViewById(R.id.pullTo_two);
        // The activity is the header and footer listener for both pages, so the callbacks act on
        // orderType rather than on which view was pulled.
        pullToRefreshOne.setOnHeaderRefreshListener(this);
        pullToRefreshOne.setOnFooterRefreshListener(this);
        pullToRefreshTwo.setOnHeaderRefreshListener(this);
        pullToRefreshTwo.setOnFooterRefreshListener(this);
        loadingDialog = AppDialogs.createFullScreenProgressDialog(context, getResources().getString(R.string.zhengzaijiazai));
        user = AppUtils.getUser(context);
        viewPager = (ViewPager) findViewById(R.id.viewPager_content);
    }

    @Override
    protected void initViews() {
        pendingTab = (TextView) findViewById(R.id.txt_jing);
        pendingTab.setOnClickListener(this);
        finishedTab = (TextView) findViewById(R.id.txt_yiJie);
        finishedTab.setOnClickListener(this);
        line1 = findViewById(R.id.view_line1);
        line2 = findViewById(R.id.view_line2);
        listViewOne = (ListView) pageOneView.findViewById(R.id.listView_one);
        listViewTwo = (ListView) pageTwoView.findViewById(R.id.listView_two);
        // The starting state marks the pending tab as selected, matching page 0.
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.INVISIBLE);
        pendingTab.setTextColor(getResources().getColor(R.color.TitleBar_Bg));
        finishedTab.setTextColor(getResources().getColor(R.color.fontColorPrimary));
    }

    @Override
    protected void initListeners() {
        listViewTwo.setOnItemClickListener(new OrderItemClickListener(this));
        listViewOne.setOnItemClickListener(new LookListItemClickListener(this));
        viewPager.addOnPageChangeListener(new OrderPageChangeListener(this));
    }

    @Override
    protected void initData() {
        pendingAdapter = new OrderListAdapter(context, orderListOne);
        finishedAdapter = new OrderListAdapter(context, orderListTwo);
        listViewOne.setAdapter(pendingAdapter);
        listViewTwo.setAdapter(finishedAdapter);

        ArrayList<View> viewList = new ArrayList<>();
        viewList.add(pageOneView);
        viewList.add(pageTwoView);

        // 给ViewPager设置适配器
        viewPager.setAdapter(new ViewPagerAdapter(viewList));
        // A "type" extra of 1 only moves to the finished page; orderType stays 1, so the first
        // request below still asks for pending orders.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            viewPager.setCurrentItem(1);
        }
        // The request is started before the dialog is shown, and the dialog stays up until
        // something outside this method dismisses it.
        loadOrders(orderType);
        loadingDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping a tab resets to page 1, selects the page and restyles the tabs. If that list
            // already holds orders, it is shown as is and the dialog is dismissed at once; only an
            // empty list triggers a fetch. loadMode keeps its last value.
            case R.id.txt_jing:
                loadingDialog.show();
                orderType = 1;
                pageNum = 1;
                viewPager.setCurrentItem(0);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                pendingTab.setTextColor(getResources().getColor(R.color.TitleBar_Bg));
                finishedTab.setTextColor(getResources().getColor(R.color.fontColorPrimary));
                if (orderListOne.size() == 0) {
                    loadOrders(orderType);
                } else {
                    loadingDialog.dismiss();
                }
                break;
            // Mirrors the pending case, using type 2 and the second page.
            case R.id.txt_yiJie:
                loadingDialog.show();
                orderType = 2;
                pageNum = 1;
                viewPager.setCurrentItem(1);
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
                finishedTab.setTextColor(getResources().getColor(R.color.TitleBar_Bg));
                pendingTab.setTextColor(getResources().getColor(R.color.fontColorPrimary));
                if (orderListTwo.size() == 0) {
                    loadOrders(orderType);
                } else {
                    loadingDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /*
     * 加载指定类型的订单
     */
    final void loadOrders(int type) {
        // The type sent comes from the argument, but the page comes from the pageNum field, so
        // callers set pageNum first. The request is a form POST tagged with the context and
        // answered through an OrderCallback built with this activity.
        Log.e("orderurl", ApiUrls.hotelTypeOrdersListUrl + "accessToken=***&pageNum=1&type=" + type + "&userId=" + user.getUserId());
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", user.getAccessToken());
        map.put("pageNum", pageNum + "");
        map.put("type", type + "");
        map.put("userId", user.getUserId());
        com.zhy.http.okhttp.OkHttpUtils
                .post()
                .url(ApiUrls.hotelTypeOrdersListUrl)
                .params(map)
                .tag(context)
                .build()
                .execute(new OrderCallback(this));
    }

    /**
     * Merges the parsed reply into the list named by the orderType field at the time this runs,
     * not by the type the request was sent with.
     */
    void showOrders(String orderJson) {
        NewOrderBean bean = JsonUtils.parseObject(orderJson, NewOrderBean.class);
        // Before merging, orders whose status is not "1" are dropped from the pending list, and
        // orders with status "0" are dropped from the finished list. The i-- re-checks the index
        // that the next element shifts into after each removal; for example, statuses
        // ["1","2","1"] leave ["1","1"].
        for (int i = 0; i < orderListOne.size(); i++) {
            if (!orderListOne.get(i).getOrderStatus().equals("1")) {
                orderListOne.remove(i);
                i--;
            }
        }
        for (int i = 0; i < orderListTwo.size(); i++) {
            if (orderListTwo.get(i).getOrderStatus().equals("0")) {
                orderListTwo.remove(i);
                i--;
            }
        }
        switch (orderType) {
            case 1:
                // In mode 0, the empty-state view follows whether the new page is empty, and the
                // list is replaced. In mode 1, the page is appended, and an empty page only shows
                // the end-of-list toast, leaving the empty-state view as it was.
                switch (loadMode) {
                    case 0:
                        if (bean.getData().getListOrders().size() == 0) {
                            noDataOne.setVisibility(View.VISIBLE);
                        } else {
                            noDataOne.setVisibility(View.GONE);
                        }
                        orderListOne.clear();
                        orderListOne.addAll(bean.getData().getListOrders());
                        pendingAdapter.updateList(orderListOne);
                        break;
                    case 1:
                        if (bean.getData().getListOrders().size() == 0) {
                            ToastUtils.showToast(context, getResources().getString(R.string.yijingdaodi));
                        }
                        orderListOne.addAll(bean.getData().getListOrders());
                        pendingAdapter.updateList(orderListOne);
                        break;
                }
                break;
            case 2:
                // The finished list follows the same replace-or-append rules.
                switch (loadMode) {
                    case 0:
                        if (bean.getData().getListOrders().size() == 0) {
                            noDataTwo.setVisibility(View.VISIBLE);
                        } else {
                            noDataTwo.setVisibility(View.GONE);
                        }
                        orderListTwo.clear();
                        orderListTwo.addAll(bean.getData().getListOrders());
                        finishedAdapter.updateList(orderListTwo);
                        break;
                    case 1:
                        if (bean.getData().getListOrders().size() == 0) {
                            ToastUtils.showToast(context, getResources().getString(R.string.yijingdaodi));
                        }
                        orderListTwo.addAll(bean.getData().getListOrders());
                        finishedAdapter.updateList(orderListTwo);
                        break;
                }
                break;
        }
    }

    //下拉刷新
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A pull-down restarts at page 1 in replace mode.
        pageNum = 1;
        loadMode = 0;
        loadOrders(orderType);
    }

    //上拉刷新
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // A pull-up appends the next page: starting from page 1, two pulls request pages 2 and 3.
        // pageNum goes up even when the previous page came back empty.
        loadMode = 1;
        pageNum++;
        loadOrders(orderType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the resume to the Umeng analytics agent; onPause sends the matching pause.
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
    }
}
