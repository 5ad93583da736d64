/*
 * Shows a preview of the newest system message and the newest order message, each with a red dot
 * driven by stored flags. On creation the dots are set first. Then, if there is no stored user,
 * the screen either forwards the "message" extra to XiTongMsg_Activity or returns to MainActivity.
 * Otherwise it shows a loading dialog and posts a request for page 0 of the message lists.
 * showMessages parses the JSON reply and fills the two preview rows.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yimin.yiminlodge.MainActivity;
import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.MsgList;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.bean.XiTongMsgBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.PrefsUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MyMessage_Activity extends BaseActivity {

    LinearLayout messageLayout;
    private LinearLayout systemLayout, orderLayout;//系统消息、订单信息
    private TextView systemMessageText, systemTimeText, orderContentText, orderTimeText;
    ImageView systemRedDot, orderRedDot;
    Dialog loadingDialog;
    private UserBean.User user;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_message);
        context = this;

        systemRedDot = (ImageView) findViewById(R.id.sift_msg);
        // The system-message flag is consumed: if it is set, the red dot shows and the flag is
        // written back to false, so the dot appears on one opening only.
        boolean isMSG = PrefsUtils.getBoolean(this, "xitongxiaoxi", "msg", false);
        if (isMSG) {
            systemRedDot.setVisibility(View.VISIBLE);
            PrefsUtils.putBoolean(context, "xitongxiaoxi", "msg", false);
        } else {
            systemRedDot.setVisibility(View.GONE);
        }

        orderRedDot = (ImageView) findViewById(R.id.img_dingdan);
        // Unlike the system flag, the order flag is only read here and is never cleared in this
        // class.
        boolean newOrder = AppUtils.getOrderFlag(context);
        if (newOrder) {
            orderRedDot.setVisibility(View.VISIBLE);
        } else {
            orderRedDot.setVisibility(View.GONE);
        }

        user = AppUtils.getUser(context);
        // Without a stored user no request can be built. A non-empty "message" extra is forwarded
        // to XiTongMsg_Activity; otherwise MainActivity is started and this screen finishes. Both
        // branches return before the title bar, dialog and request are set up.
        if (user == null) {
            String msg = getIntent().getStringExtra("message");
            if (!TextUtils.isEmpty(msg)) {
                Log.e("message", msg);
                Intent intent = new Intent(context, XiTongMsg_Activity.class);
                intent.putExtra("message", msg);
                startActivity(intent);
                return;
            } else {
                startActivity(new Intent(context, MainActivity.class));
                finish();
                return;
            }
        }
        setTitleBar(getResources().getString(R.string.xiaoxi), null);
        // The dialog is shown before the request is sent and is not dismissed anywhere in this
        // class.
        loadingDialog = AppDialogs.createFullScreenProgressDialog(context, getResources().getString(R.string.zhengzaijiazai));
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", user.getUserId() + "");
        // Only page 0 is requested, because the screen shows just the first item of each list.
        map.put("pageNum", "0");
        map.put("accessToken", user.getAccessToken());
        requestMessages(context, map, ApiUrls.systemMessageListUrl);
        Log.e("666", ApiUrls.systemMessageListUrl + "userId=" + user.getUserId() + "&pageNum=" + 0
                + "&accessToken=***");
    }


    @Override
    protected void initViews() {
        systemLayout = (LinearLayout) findViewById(R.id.linear_xiTong);
        orderLayout = (LinearLayout) findViewById(R.id.linear_dingDan);
        messageLayout = (LinearLayout) findViewById(R.id.linear_msg);
        systemMessageText = (TextView) findViewById(R.id.txt_message);
        systemTimeText = (TextView) findViewById(R.id.txt_time);
        orderTimeText = (TextView) findViewById(R.id.txt_dingtime);
        orderContentText = (TextView) findViewById(R.id.txt_dingContent);
    }

    @Override
    protected void initListeners() {
        systemLayout.setOnClickListener(new MessageClickListener(this));
        orderLayout.setOnClickListener(new OrderMessageClickListener(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {

    }

    /**
     * Posts the form asynchronously, tagged with the context, and hands the response to a
     * MessageCallback built from this activity and the context.
     */
    private void requestMessages(Context context, HashMap<String, String> params, String url) {
        com.zhy.http.okhttp.OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .tag(context)
                .build()
                .execute(new MessageCallback(this, context));
    }

    /**
     * Parses the reply into an XiTongMsgBean and fills each preview row from element 0 of its
     * list, or with the no-message text when that list is empty. Both lists must be non-null for
     * the size checks.
     */
    public void showMessages(String json) {
        XiTongMsgBean bean = JsonUtils.parseObject(json, XiTongMsgBean.class);
        ArrayList<MsgList> systemMsgList = bean.getData().getMessageList();
        ArrayList<MsgList> orderMsgList = bean.getData().getOrderMessageList();

        if (systemMsgList.size() == 0) {
            systemMessageText.setText(getResources().getString(R.string.zanwuxiaoxi));
        } else {
            systemMessageText.setText(systemMsgList.get(0).getMessageContent());
            // The time is cut down to month-day. For a creatTime like "YYYY-MM-DD hh:mm",
            // splitting on "-" gives ["YYYY", "MM", "DD hh:mm"], and the first two characters of
            // the third part yield "MM-DD". The value needs at least two hyphens and at least two
            // characters after the second one.
            String[] system = systemMsgList.get(0).getCreatTime().split("-");
            systemTimeText.setText(system[1] + "-" + system[2].substring(0, 2));
        }

        if (orderMsgList.size() == 0) {
            orderContentText.setText(getResources().getString(R.string.zanwuxiaoxi));
        } else {
            orderContentText.setText(orderMsgList.get(0).getMessageContent());
            String[] orderTime = orderMsgList.get(0).getCreatTime().split("-");
            // Uses the same month-day trimming as the system message row.
            orderTimeText.setText(orderTime[1] + "-" + orderTime[2].substring(0, 2));
        }

    }
}
