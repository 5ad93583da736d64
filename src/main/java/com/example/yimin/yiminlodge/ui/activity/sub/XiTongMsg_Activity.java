/*
 * Shows either a paged list of messages fetched from the server or one message passed in by the
 * caller. initContentView reads the user, shows the loading dialog and reads the "type" extra.
 * initViews then wires the pull view and adapter and, when no "message" extra is given, requests
 * page 1 with a XiTongMsgCallback. Pull-down sets loadMode 2 and page 1, pull-up sets loadMode 1
 * and the next page, and parseMessages uses loadMode to replace or append.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.HouseBean;
import com.example.yimin.yiminlodge.bean.MsgList;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.bean.XiTongMsgBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.ui.adapter.MessageListAdapter;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.JsonParser;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 消息列表界面
 *
 */
public class XiTongMsg_Activity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener{

    //上拉刷新下拉加载View
    PullToRefreshView refreshView;
    //当前的页数
    int pageNum = 1;
    //加载的模式，1为上拉加载，2为下拉刷新
    int loadMode = 2;
    //消息列表
    private ListView listView;
    //加载数据时等待的dialog
    Dialog loadingDialog;
    //存储json解析数据的对象
    private ArrayList<MsgList> msgList = new ArrayList<>();
    //适配器
    private MessageListAdapter msgAdapter;
    //当前用户
    private UserBean.User user;
    //消息的类型，1为系统消息，2为订单消息
    private int msgType = 1;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_xi_tong_msg);
        setTitleBar(getResources().getString(R.string.xitongxiaoxi),null);
        // context must be set here because the user lookup and the dialog creation just below both
        // use it.
        context = this;
        //得到用户
        user = AppUtils.getUser(context);
        //加载框
        loadingDialog = AppDialogs.createFullScreenProgressDialog(context, getResources().getString(R.string.zhengzaijiazai));
        // The dialog is shown before initViews picks a path, and only the single-message path
        // dismisses it in this class; the "type" read next defaults to 1 when the caller passes
        // none.
        loadingDialog.show();
        //得到消息的类型
        msgType = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initViews(){
        refreshView = (PullToRefreshView) findViewById(R.id.pull_msg);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        listView = (ListView) findViewById(R.id.listView_msg);
        msgAdapter = new MessageListAdapter(context, msgList);
        listView.setAdapter(msgAdapter);
        String msg = getIntent().getStringExtra("message");
        // A non-empty "message" extra skips the network request entirely and shows only that
        // message.
        if(TextUtils.isEmpty(msg)) {
            //请求网络数据
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("userId", user.getUserId());
            map.put("pageNum", 1 + "");
            map.put("accessToken", user.getAccessToken());
            // The first request asks for page 1, and because loadMode starts at 2 its reply
            // replaces the list rather than appending.
            requestMessages(context, map, ApiUrls.systemMessageListUrl);
        }else{
            //直接显示传入的单条消息
            HouseBean houseBean =  JsonParser.parseMessageTable(msg);
            ArrayList<MsgList> list = new ArrayList<MsgList>();
            // The passed-in message is wrapped in a one-item list and given to the same adapter
            // used for fetched pages.
            list.add(new MsgList(houseBean.getMessageTitle(), houseBean.getMessageContent(),houseBean.getCreatTime(), "1","1",houseBean.getMessageTwoType()));
            msgAdapter.setMessages(list);
            loadingDialog.dismiss();

            // The back button gets its listener only on this single-message path.
            findViewById(R.id.layoutButton_back).setOnClickListener(new XiTongBackClickListener(this));

        }
    }

    private void requestMessages(Context context, HashMap<String, String> map, String url){
        // Each request is tagged with the context and its reply goes to a XiTongMsgCallback built
        // with this activity.
        com.zhy.http.okhttp.OkHttpUtils.post().url(url).params(map).tag(context).build().execute(new XiTongMsgCallback(this, context));
    }

    /**
     * 显示消息列表数据
     * @param response json字符串
     */
    void parseMessages(String response) {
        XiTongMsgBean bean = JsonUtils.parseObject(response, XiTongMsgBean.class);
        // loadMode 1 appends the new page to msgList. loadMode 2 empties msgList and then points
        // it at the list parsed from the reply, so after a refresh the field holds that parsed
        // list itself. Any other value ignores the reply.
        switch (loadMode) {
            case 1:
                //加载模式为1，追加数据
                if(msgType == 1) {
                    // msgType 1 takes the system message list from the reply; any other value
                    // takes the order message list.
                    msgList.addAll(bean.getData().getMessageList());
                }else{
                    msgList.addAll(bean.getData().getOrderMessageList());
                }
                msgAdapter.setMessages(msgList);
                break;
            case 2:
                //加载模式为2，重新加载数据
                msgList.clear();
                if(msgType == 1) {
                    msgList = bean.getData().getMessageList();
                }else{
                    msgList = bean.getData().getOrderMessageList();
                }
                msgAdapter.setMessages(msgList);
                break;
            default:
                break;
        }
    }

    //上拉加载
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        loadMode = 1;
        // pageNum grows by one before each pull-up request and is reset only by a pull-down, so
        // starting from 1, two pull-ups request pages 2 and 3.
        pageNum ++;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", user.getUserId());
        map.put("pageNum", pageNum + "");
        map.put("accessToken", user.getAccessToken());
        requestMessages(context, map, ApiUrls.systemMessageListUrl);
    }

    //下拉刷新
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        loadMode = 2;
        // A pull-down always asks for page 1 and resets pageNum, so the next pull-up continues
        // from page 2.
        pageNum = 1;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", user.getUserId());
        map.put("pageNum", 1 + "");
        map.put("accessToken", user.getAccessToken());
        requestMessages(context, map, ApiUrls.systemMessageListUrl);
    }


}
