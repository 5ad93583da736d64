/*
 * Lists a hotel story's comments page by page and posts new ones, sending every network call
 * through sendRequest. The story id comes from the launching intent's "hotelStoryId" extra. Page 1
 * is requested in initListeners right after the adapter is attached; a header pull reloads page 1
 * and a footer pull asks for the next page. This class never writes to storyDataList itself. Each
 * response goes to a PingLunCallback that gets this activity and a request type: 1 for page loads,
 * 0 for posting.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.PingLunBean;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.ui.adapter.CommentAdapter;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.example.yimin.yiminlodge.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

public class Activity_pingLun extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener
{
    EditText commentEdit;
    private ListView listView;
    private TextView publishView;
    LinearLayout noDataLayout;
    CommentAdapter commentAdapter;
    PullToRefreshView refreshView;
    private String hotelStoryId;
    /**
     * Marks the kind of the latest page request: 1 after a footer pull, 0 after a header pull and
     * initially.
     */
    int loadMoreFlag = 0;
    private UserBean.User user;
    /**
     * The 1-based page sent as pageNum. A footer pull raises it before sending, for example from 1
     * to 2; a header pull resets it to 1.
     */
    int pageNum = 1;
    private int pageOffset = 0;
    /**
     * The same list instance is handed to CommentAdapter in initListeners, so the adapter shows
     * whatever this list holds.
     */
    ArrayList<PingLunBean.listStoryData> storyDataList = new ArrayList<>();

    @Override
    protected void initContentView(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_ping_lun);
        setTitleBar("评论", null);
        this.context = this;
        this.hotelStoryId = getIntent().getStringExtra("hotelStoryId");
        this.user = AppUtils.getUser(this.context);
        // Without a stored user, a User is built with the fixed value 101010101010 as both token
        // and id. This keeps the later getAccessToken and getUserId calls from reaching a null
        // user.
        if (this.user == null) {
            this.user = new UserBean().new User();
            this.user.setAccessToken("101010101010");
            this.user.setUserId("101010101010");
        }
    }

    @Override
    protected void initViews()
    {
        this.commentEdit = ((EditText)findViewById(R.id.ed_pinglun));

        this.refreshView = ((PullToRefreshView)findViewById(R.id.pull_myPingLun));
        this.listView = ((ListView)findViewById(R.id.listView_pinLun));
        this.publishView = ((TextView)findViewById(R.id.txt_faBu));
        this.publishView.setOnClickListener(this);
        this.noDataLayout = ((LinearLayout)findViewById(R.id.linear_noData));

        Log.e("aaaaaaa", this.hotelStoryId + "---" + this.user.getUserId());
    }

    @Override
    protected void initListeners()
    {
        this.refreshView.setOnHeaderRefreshListener(this);
        this.refreshView.setOnFooterRefreshListener(this);

        this.commentAdapter = new CommentAdapter(this.context, this.storyDataList);
        this.listView.setAdapter(this.commentAdapter);

        // The initial load builds the same params as both pull handlers: story id, token and page
        // 1, sent as request type 1.
        HashMap<String, String> params = new HashMap<>();
        params.put("hotelStoryId", this.hotelStoryId);
        params.put("accessToken", this.user.getAccessToken());
        params.put("pageNum", "" + this.pageNum);
        sendRequest(this.context, params, ApiUrls.hotelStoryCommentUrl, 1);

        Log.e("4444", ApiUrls.hotelStoryCommentUrl + "hotelStoryId=" + this.hotelStoryId + "&pageNum=" + this.pageNum);
    }

    @Override
    protected void initData()
    {
    }

    @Override
    protected void onActivityResult(int requestCode, Intent data)
    {
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view)
    {
        this.loadMoreFlag = 1;
        // The page is advanced before the request is sent, so pageNum already holds the new page
        // while that request is in flight.
        this.pageNum += 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("hotelStoryId", this.hotelStoryId);
        params.put("accessToken", this.user.getAccessToken());
        params.put("pageNum", "" + this.pageNum);
        sendRequest(this.context, params, ApiUrls.hotelStoryCommentUrl, 1);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view)
    {
        this.loadMoreFlag = 0;
        this.pageNum = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("hotelStoryId", this.hotelStoryId);
        params.put("accessToken", this.user.getAccessToken());
        params.put("pageNum", "" + this.pageNum);
        sendRequest(this.context, params, ApiUrls.hotelStoryCommentUrl, 1);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.txt_faBu:
                // Appending "" turns the Editable into a String. Text made only of spaces is not
                // empty, so only a truly blank field shows the toast.
                if (TextUtils.isEmpty(this.commentEdit.getText() + ""))
                {
                    ToastUtils.showLongToast(this.context, "评论不能为空");
                }
                else
                {
                    // A post sends userId and the raw content along with the story id and token.
                    // It is sent to addStoryCommentUrl as type 0, instead of the type 1 used for
                    // page loads.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("userId", this.user.getUserId());
                    params.put("content", this.commentEdit.getText() + "");
                    params.put("hotelStoryId", this.hotelStoryId);
                    params.put("accessToken", this.user.getAccessToken());

                    sendRequest(this.context, params, ApiUrls.addStoryCommentUrl, 0);
                }
                break;
        }
    }

    private void sendRequest(Context context, HashMap<String, String> params, String url, int requestType)
    {
        // Sends a form POST through OkHttpUtils, tagged with the given context. The response goes
        // to a new PingLunCallback that holds this activity, the context and requestType.
        com.zhy.http.okhttp.OkHttpUtils.post().url(url).params(params).tag(context).build().execute(new PingLunCallback(this, context, requestType));
    }
}
