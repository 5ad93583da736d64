/*
 * Shows one hotel order after payment. initContentView takes the order passed as the serialized
 * "data" extra, requests its detail using the order id plus the stored user's id and token, and
 * shows a progress dialog; the response goes to OrderDetailCallback along with this activity.
 * initViews binds the text, image and list views. onClick offers to call the number shown in
 * txtPhone or opens RouteActivity with the hotel's coordinates from orderDetail.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.MyOrderDataBean;
import com.example.yimin.yiminlodge.bean.NewOrderBean;
import com.example.yimin.yiminlodge.bean.OrderJuTiBean;
import com.example.yimin.yiminlodge.bean.OrderUser;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.ui.activity.gaodemap.RouteActivity;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 支付成功
 */
public class PaySuccess_Activity extends BaseActivity implements View.OnClickListener {
    SimpleDraweeView simplImg;
    TextView txtPrice;
    TextView txtTitle;
    TextView txtHotelTitle;
    TextView txtTime;
    TextView txtDayNight;
    TextView txtPriceTwo;
    ListView listViewUser;
    private LinearLayout linearRoute;
    LinearLayout linearCallPhone, linearMessage, linearPaySuccess;
    TextView txtAddress, txtPhone;
    /**
     * Read by the route row's click handler, so it must be set before that row is tapped.
     */
    OrderJuTiBean orderDetail;
    /**
     * Starts as an empty list.
     */
    ArrayList<OrderUser> orderUsers = new ArrayList<>();
    Dialog progressDialog;
    private NewOrderBean.ListOrderBean orderItem;
    MyOrderDataBean orderData;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_success);
        context = this;
        setTitleBar(getResources().getString(R.string.chakanding), null);
        // Requires the launching intent to carry extras with a Serializable "data" entry, and
        // requires a stored user, because getUser is dereferenced three times below.
        orderItem = (NewOrderBean.ListOrderBean) getIntent().getExtras().getSerializable("data");
        HashMap<String, String> params = new HashMap<>();
        // This view is looked up here rather than in initViews, so it already exists when the
        // detail request is sent.
        linearPaySuccess = (LinearLayout) findViewById(R.id.linear_paysuccess);
        params.put("id", orderItem.getHotelTypeOrdersId());
        params.put("userId", AppUtils.getUser(context).getUserId());
        params.put("accessToken", AppUtils.getUser(context).getAccessToken());
        requestOrderDetail(context, params, ApiUrls.hotelTypeOrderInformationUrl);
        progressDialog = AppDialogs.createFullScreenProgressDialog(context, getResources().getString(R.string.zhengzaijiazai));
        progressDialog.show();
        // Logs the request URL with the order id and user id appended; the access token is left
        // out of the log.
        Log.e("ggggg", ApiUrls.hotelTypeOrderInformationUrl + "id=" + orderItem.getHotelTypeOrdersId() + "&userId=" + AppUtils.getUser(context).getUserId());
    }

    @Override
    protected void initViews() {
        simplImg = (SimpleDraweeView) findViewById(R.id.simpl_img);
        txtPrice = (TextView) findViewById(R.id.txt_price);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtHotelTitle = (TextView) findViewById(R.id.txt_hotelTitle);
        txtTime = (TextView) findViewById(R.id.txt_time);
        txtDayNight = (TextView) findViewById(R.id.txt_dayNight);
        txtPriceTwo = (TextView) findViewById(R.id.txt_priceTwo);
        listViewUser = (ListView) findViewById(R.id.listView_user);
        linearRoute = (LinearLayout) findViewById(R.id.linear_luXian);
        linearRoute.setOnClickListener(this);
        txtAddress = (TextView) findViewById(R.id.txt_address);
        txtPhone = (TextView) findViewById(R.id.txt_phone);
        txtPhone.setOnClickListener(this);
        linearCallPhone = (LinearLayout) findViewById(R.id.linear_callPhone);
        linearCallPhone.setOnClickListener(this);
        linearMessage = (LinearLayout) findViewById(R.id.linear_message);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_phone:
                //拨打电话;

                AppDialogs.showCallDialog("" + txtPhone.getText(), context);
                break;
            case R.id.linear_callPhone:
                //拨打电话;
                AppDialogs.showCallDialog("" + txtPhone.getText(), context);
                break;
            case R.id.linear_luXian:
                //路线;
                Intent intent = new Intent(context, RouteActivity.class);
                // 酒店 ；
                    intent.putExtra("jing",orderDetail.getData().getHotelTypeOrder().getLongitude());
                    intent.putExtra("wei",orderDetail.getData().getHotelTypeOrder().getLatitude());

                startActivity(intent);
                break;
        }
    }

    /**
     * 查看订单 详情;
     */
    private void requestOrderDetail(Context context, HashMap<String, String> params, String url) {
        // The request is tagged with the passed context, and both this activity and that context
        // are handed to the callback.
        OkHttpUtils.post().url(url).params(params).tag(context).build().execute(new OrderDetailCallback(this, context));
    }
}
