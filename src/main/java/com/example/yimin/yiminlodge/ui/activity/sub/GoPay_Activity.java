/*
 * Payment screen for an existing order. It takes the order id, order number, room-type id and
 * price from the launching intent, and shows the amount due. Tapping the Alipay or WeChat row
 * shows a progress dialog and posts the order fields plus the user's access token to the
 * payment-order endpoint. CreatePaymentCallback handles the response. When a Ping++ payment result
 * returns, onActivityResult dismisses the dialog and either starts DelayedNavigateThread on
 * success or shows a toast for failure or cancellation.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.NewOrderBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.pingplusplus.android.Pingpp;

import java.util.HashMap;

public class GoPay_Activity extends BaseActivity implements View.OnClickListener {
    private NewOrderBean.ListOrderBean orderData;
    private TextView priceTextView;
    private String price;//价格
    private String orderId;
    private String orderNumber;
    private String hotelTypeId;
    private LinearLayout alipayLayout;
    private LinearLayout wechatLayout;
    private Dialog payingDialog;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_go_pay);
        context = this;
        setTitleBar(getResources().getString(R.string.zaixianzhi),null);
        orderId = getIntent().getStringExtra("id");
        orderNumber = getIntent().getStringExtra("orderNumber");
        hotelTypeId=getIntent().getStringExtra("hotelTypeId");
        price = getIntent().getStringExtra("price");

        //支付
        payingDialog = AppDialogs.createFullScreenProgressDialog(context,"正在支付...");
    }

    @Override
    protected void initViews() {
        priceTextView = (TextView) findViewById(R.id.txt_price);
        priceTextView.setText(getResources().getString(R.string.yingfuxian)+price+getResources().getString(R.string.yuan));

        alipayLayout = (LinearLayout) findViewById(R.id.linear_zhi);
        alipayLayout.setOnClickListener(this);
        wechatLayout = (LinearLayout) findViewById(R.id.linear_wei);
        wechatLayout.setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The framework's three-argument callback is where payment results arrive; only Pingpp's
        // payment request code is handled, and only RESULT_OK results are read.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            payingDialog.dismiss();
            if (resultCode == Activity.RESULT_OK) {
                // pay_result is matched against success, fail and cancel; any other value shows
                // nothing, but it still reaches the log line below.
                String result = data.getExtras().getString("pay_result");
                switch (result) {
                    case "success":
                        // Success hands this activity to DelayedNavigateThread instead of leaving
                        // the screen at once.
                        new DelayedNavigateThread(this).start();
                        break;
                    case "fail":
                        ToastUtils.showLongToast(context, "支付失败请重新支付");
                        break;
                    case "cancel":
                        ToastUtils.showLongToast(context, "支付取消");
                        break;
                }
                // Logs Ping++'s error_msg and extra_msg for every RESULT_OK payment result,
                // including success.
                Log.e("error", data.getExtras().getString("error_msg") + "---" + data.getExtras().getString("extra_msg"));
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_zhi:
                //支付宝
                payingDialog.show();
                // Both payment rows post the same fields to pingOrderUrl and differ only in type:
                // 1 here for Alipay, 3 below for WeChat.
                HashMap<String, String> alipayMaps = new HashMap<>();
                alipayMaps.put("id",orderId);
                alipayMaps.put("orderNumber", orderNumber);
                alipayMaps.put("type", "1");
                alipayMaps.put("hotelTypeId",hotelTypeId);
                alipayMaps.put("accessToken", AppUtils.getUser(context).getAccessToken());
                postPayRequest(context, alipayMaps, ApiUrls.pingOrderUrl);
                break;
            case R.id.linear_wei:
                //微信
                payingDialog.show();
                HashMap<String, String> wxPayMaps = new HashMap<>();
                wxPayMaps.put("id",orderId);
                wxPayMaps.put("orderNumber", orderNumber);
                wxPayMaps.put("type", "3");//3表示微信支付，1表示支付宝
                wxPayMaps.put("hotelTypeId",hotelTypeId);
                wxPayMaps.put("accessToken", AppUtils.getUser(context).getAccessToken());
                postPayRequest(context, wxPayMaps, ApiUrls.pingOrderUrl);
                break;
        }
    }

    /**
     * The request is tagged with the given context, and its response goes to
     * CreatePaymentCallback, which receives this activity and that context.
     */
    private void postPayRequest(Context context,HashMap<String,String> map,String url){
        com.zhy.http.okhttp.OkHttpUtils.post().url(url)
                .params(map)
                .tag(context)
                .build()
                .execute(new CreatePaymentCallback(this,context));
    }
}
