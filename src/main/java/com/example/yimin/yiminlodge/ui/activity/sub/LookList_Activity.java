/*
 * Shows one order's details and the time left to pay for it. initContentView reads the order
 * fields from the intent, shows a progress dialog and posts the detail request, whose response
 * goes to LookListDetailCallback. initViews binds the views and shows the price; initListeners
 * uses those views to mark the order expired or start a countdown over the remaining payment
 * window. The pay button passes the order fields on to GoPay_Activity, and onDestroy stops the
 * countdown.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.OrderJuTiBean;
import com.example.yimin.yiminlodge.bean.OrderUser;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 查看订单
 */
public class LookList_Activity extends BaseActivity implements View.OnClickListener {
    TextView timeText;
    TextView payStatusText;
    LinearLayout payLayout;
    /**
     * Full-screen progress dialog, shown just before the detail request is posted.
     */
    Dialog loadingDialog;
    ArrayList<OrderJuTiBean.HotelTypeOrderData> hotelTypeOrders = new ArrayList<>();
    ArrayList<OrderUser> users = new ArrayList<>();
    ListView userListView;
    ListView orderListView;
    private TextView priceText;
    private TextView payButton;
    private String orderId;
    private String orderNumber;
    private String hotelTypeId;
    private String price;
    private String time;
    private String orderStatus;
    private CountDownTimer countDownTimer;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_look_list);
        context=this;
        setTitleBar(getResources().getString(R.string.chakanding), null);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("id");
        orderNumber =intent.getStringExtra("orderNumber");
        hotelTypeId=intent.getStringExtra("hotelTypeId");
        price=intent.getStringExtra("price");
        time=intent.getStringExtra("time");
        orderStatus=intent.getStringExtra("orderStatus"); // 订单状态
        // Request parameters are the order id from the intent plus the stored user's id and token.
        // A logged-in user is required, since a null from getUser would throw here.
        HashMap<String, String> mapJutData = new HashMap<>();
        mapJutData.put("id", orderId);
        mapJutData.put("userId", AppUtils.getUser(context).getUserId());
        mapJutData.put("accessToken", AppUtils.getUser(context).getAccessToken());
        loadingDialog = AppDialogs.createFullScreenProgressDialog(context, getResources().getString(R.string.zhengzaijiazai));
        loadingDialog.show();
        requestOrderDetail(context, mapJutData, ApiUrls.hotelTypeOrderInformationUrl);
    }
    /**
     *启动倒计时
     */
    @Override
    protected void initListeners() {
        // Needs initViews to have bound payStatusText, timeText and payLayout, and needs time to
        // hold a date string that parseDateToMillis accepts.
        Log.e("ordertime",time);
        Long nowMillis = AppUtils.currentTimeMillis();
        Long orderMillis = AppUtils.parseDateToMillis(time);
        // Only status "1" can still be paid. Any other status is shown as expired with the pay
        // section hidden, and a null status would throw here.
        if (orderStatus.equals("1")) {  //待支付状态
            // Remaining time is 1,800,000 ms minus the elapsed time. An order placed 600,000 ms
            // ago leaves 1,200,000 ms and the timer starts; one placed 2,000,000 ms ago gives
            // -200,000 and is shown as expired. Exactly zero is not below 0, so the timer still
            // starts.
            if (1800000L - (nowMillis - orderMillis) < 0L) {
                payStatusText.setText(getResources().getString(R.string.dingdanshixiao));
                timeText.setText(getResources().getString(R.string.dingdanshixiaoqing));
                payLayout.setVisibility(View.GONE);
                return;
            }
        } else {
            payStatusText.setText(getResources().getString(R.string.dingdanshixiao));
            timeText.setText(getResources().getString(R.string.dingdanshixiaoqing));
            payLayout.setVisibility(View.GONE);
            return;
        }
        // Counts down the remaining window in 1000 ms steps; the timer is given this activity.
        countDownTimer = new OrderCountdownTimer(LookList_Activity.this, 1800000L - (nowMillis - orderMillis), 1000L);
        countDownTimer.start();
    }
    @Override
    protected void initViews() {
        orderListView = (ListView) findViewById(R.id.listView_look);
        payButton = (TextView) findViewById(R.id.text_goPay);
        payButton.setOnClickListener(this);
        userListView = (ListView) findViewById(R.id.listView_user);
        timeText = (TextView) findViewById(R.id.txt_time);
        payStatusText = (TextView) findViewById(R.id.txt_payCon);
        payLayout = (LinearLayout) findViewById(R.id.linear_pay);
        // Visible by default; initListeners hides it when the order can no longer be paid.
        payLayout.setVisibility(View.VISIBLE);

        priceText = (TextView) findViewById(R.id.txt_price);
    //切割 小数点前
        priceText.setText("总计：￥" + AppUtils.wholePrice(price));
    }
    @Override
    protected void initData() {
    }
    @Override
    protected void onActivityResult(int requestCode, Intent data) {
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.txt_save:
            openActivity(CancelList_Activity.class, null);
            break;
        case R.id.text_goPay:// 进入支付界面
            // Passes the order fields from the intent on to the payment screen unchanged.
            Intent intent = new Intent(context, GoPay_Activity.class);
            intent.putExtra("id", orderId);
            intent.putExtra("orderNumber", orderNumber);
            intent.putExtra("hotelTypeId",hotelTypeId);
            intent.putExtra("price", price);
            startActivity(intent);
            break;
        default:
            break;
        }
    }
    private void requestOrderDetail(Context context, HashMap<String, String> map, String url) {
        // Tagged with the given context; the response goes to LookListDetailCallback together with
        // this activity.
        OkHttpUtils.post().url(url).params(map).tag(context).build().execute(new LookListDetailCallback(this, context));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer stays null when initListeners returned early, so this check avoids a
        // NullPointerException.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
