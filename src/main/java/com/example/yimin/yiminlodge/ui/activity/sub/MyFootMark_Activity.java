/*
 * Shows the user's footprints, grouped by the keys of the reply's data object, with paging,
 * pull-to-refresh and a clear action in the title bar. Loading, header pulls and footer pulls all
 * post to the footprint list endpoint with the token, userId and page number. The clear action
 * posts to the clean endpoint with the token and userId and sets refreshMode to 3. onResult turns
 * each key of "data" into one MyFootBean holding a MyBean per array entry. It then replaces or
 * appends depending on refreshMode.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.MyBean;
import com.example.yimin.yiminlodge.bean.MyFootBean;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.ui.adapter.FootMarkAdapter;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.ResultCallback;
import com.example.yimin.yiminlodge.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//我的足迹
public class MyFootMark_Activity extends BaseActivity implements View.OnClickListener, ResultCallback, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {

    ListView listView;
    private FootMarkAdapter adapter;
    int pageNum = 1;
    private UserBean.User user;
    private ArrayList<MyFootBean> footMarks = new ArrayList<>();
    /**
     * 0 replaces the list and 1 appends to it. 3 is set by the clear action, and onResult then
     * keeps the current list.
     */
    int refreshMode = 0;
    PullToRefreshView refreshView;
    Dialog loadingDialog;
    LinearLayout emptyLayout;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_foot_mark);
        context = MyFootMark_Activity.this;
        setTitleBar(getResources().getString(R.string.zuji), getResources().getString(R.string.qingkong));
        rightTitleView.setOnClickListener(this);
        loadingDialog = AppDialogs.createFullScreenProgressDialog(context, getResources().getString(R.string.dialog_loading));
    }

    @Override
    protected void initViews() {
        emptyLayout = (LinearLayout) findViewById(R.id.linear_noData);
        listView = (ListView) findViewById(R.id.listView_foot);
        refreshView = (PullToRefreshView) findViewById(R.id.pullTo_myFoot);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        // user is read here, so every request that follows requires a stored user.
        user = AppUtils.getUser(context);
        adapter = new FootMarkAdapter(context, footMarks);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", user.getAccessToken());
        map.put("pageNum", pageNum + "");
        map.put("userId", user.getUserId());
        requestFootMarks(context, map, ApiUrls.userFootprintListUrl);
        loadingDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_save:
                // The clean endpoint's reply reaches the same onResult. Under mode 3, whatever it
                // parses is neither stored nor appended.
                refreshMode = 3;
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("accessToken", user.getAccessToken());
                map1.put("userId", user.getUserId());
                requestFootMarks(context, map1, ApiUrls.userFootprintListCleanUrl);
                break;
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        refreshMode = 1;
        pageNum++;
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", user.getAccessToken());
        map.put("pageNum", pageNum + "");
        map.put("userId", user.getUserId());
        requestFootMarks(context, map, ApiUrls.userFootprintListUrl);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        refreshMode = 0;
        pageNum = 1;
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("accessToken", user.getAccessToken());
        // Sends the literal "1" to match the page reset on the line above.
        headerMap.put("pageNum", "1");
        headerMap.put("userId", user.getUserId());
        requestFootMarks(context, headerMap, ApiUrls.userFootprintListUrl);
    }

    private void requestFootMarks(Context context, HashMap<String, String> map, String url) {
        OkHttpUtils.post().url(url).params(map).tag(context).build().execute(new FootMarkListCallback(this, context));
    }

    @Override
    public void onResult(String response) {
        try {
            // Each key of "data" names a group, and its value is an array of footprints. A key K
            // whose array holds two entries becomes one MyFootBean with K and two MyBeans.
            JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
            Iterator<String> iterator = jsonObject.keys();
            ArrayList<MyFootBean> foots = new ArrayList<>();
            while (iterator.hasNext()) {
                String date = iterator.next();
                JSONArray array = jsonObject.getJSONArray(date);
                ArrayList<MyBean> footprints = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject temp = array.getJSONObject(i);
                    // Every entry must have userId, footprintInformation and hotelId. A missing
                    // one throws JSONException and ends the whole parse.
                    footprints.add(new MyBean(temp.getString("userId"), temp.getString("footprintInformation"), temp.getString("hotelId")));
                }
                foots.add(new MyFootBean(footprints, date));
            }

            // Replaces the contents in place, so footMarks stays the same list object that the
            // adapter was built with.
            if (refreshMode == 0) {
                footMarks.clear();
                footMarks.addAll(foots);
            }
            if (refreshMode == 1) {
                footMarks.addAll(foots);
            }


            // Runs on every mode, 3 included, so the adapter always gets footMarks back.
            adapter.setData(footMarks);
        } catch (JSONException e) {
            // On a parse error the list and the adapter stay as they were.
            e.printStackTrace();
        }
    }
}
