/*
 * Lists the hotels the user has collected, in pages, through a pull-to-refresh ListView. The first
 * page is requested when the screen loads. A header pull resets to page 1 and a footer pull asks
 * for the next page. Each reply is parsed into MyCollectBean. refreshMode decides whether the new
 * page replaces the list or is appended to it, and then the adapter gets the result. The requests
 * read user's token, so a stored user must exist.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.MyCollectBean;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.ui.adapter.HotelListAdapter;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ResultCallback;
import com.example.yimin.yiminlodge.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

public class MyCollect_Activity extends BaseActivity implements ResultCallback, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    private ListView listView;
    private UserBean.User user;
    /**
     * The page sent with the next request. It starts at 1, goes up on each footer pull and goes
     * back to 1 on a header pull; two footer pulls after loading take it to 3.
     */
    int pageNum = 1;
    private HotelListAdapter adapter;
    private ArrayList<MyCollectBean.HotelData> hotelList = new ArrayList<>();
    Dialog loadingDialog;
    PullToRefreshView refreshView;
    /**
     * Set by the two refresh handlers before their request and read by onResult.
     */
    int refreshMode = 0;//  0 初始化，1 加载更多
    LinearLayout emptyLayout;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_collect);
        context = MyCollect_Activity.this;
        setTitleBar(getResources().getString(R.string.shoucang), null);
        user = AppUtils.getUser(context);
        loadingDialog = AppDialogs.createFullScreenProgressDialog(context, getResources().getString(R.string.dialog_loading));
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.listView_cooect);
        // The adapter starts with the empty hotelList. onResult passes the current list through
        // setData.
        adapter = new HotelListAdapter(context, hotelList);
        listView.setAdapter(adapter);
        refreshView = (PullToRefreshView) findViewById(R.id.pull_myCollect);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.linear_noData);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        // A null stored user fails here.
        map.put("accessToken", user.getAccessToken());
        map.put("pageNum", pageNum + "");
        requestCollectList(context, map, ApiUrls.userCollectHotelUrl);
        loadingDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {

    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        refreshMode = 1;
        pageNum++;
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", user.getAccessToken());
        map.put("pageNum", pageNum + "");
        requestCollectList(context, map, ApiUrls.userCollectHotelUrl);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        refreshMode = 0;
        pageNum = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", user.getAccessToken());
        map.put("pageNum", pageNum + "");
        requestCollectList(context, map, ApiUrls.userCollectHotelUrl);
    }

    private void requestCollectList(Context context, HashMap<String, String> map, String url) {
        // The request is tagged with the context, and the callback receives this activity as its
        // ResultCallback.
        OkHttpUtils.post().url(url).params(map).tag(context).build().execute(new CollectListCallback(this, context));
    }

    @Override
    public void onResult(String response) {
        MyCollectBean collectBean = JsonUtils.parseObject(response, MyCollectBean.class);
        // Reads the hotel list from the reply's data object.
        ArrayList<MyCollectBean.HotelData> list = collectBean.getData().getHotelList();
        switch (refreshMode) {
            case 0:
                // Replacing the reference means later footer pages are appended to this new list,
                // not to the previous one.
                hotelList = list;
                break;
            case 1:
                // Appends the next page to the current list.
                hotelList.addAll(list);
                break;
        }
        adapter.setData(hotelList);
    }

}
