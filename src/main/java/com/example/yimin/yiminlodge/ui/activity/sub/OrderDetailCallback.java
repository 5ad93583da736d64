/*
 * Fills PaySuccess_Activity with one order's details once the detail request answers, and closes
 * the progress dialog in every case. On "200" the reply is parsed into orderDetail, and the guest
 * list is parsed and bound to listViewUser. The room information nested in the order is parsed
 * again into orderData, and the title, image, dates, night count, price, phone, address and status
 * texts are set from those objects. On "1900" only the server message is toasted.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.MyOrderDataBean;
import com.example.yimin.yiminlodge.bean.OrderJuTiBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.adapter.PaySuccessUserAdapter;
import com.example.yimin.yiminlodge.util.JsonParser;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

import java.util.ArrayList;

/**
 * 订单详情网络请求的Callback
 */
class OrderDetailCallback extends com.zhy.http.okhttp.callback.StringCallback {

    final PaySuccess_Activity activity;
    final Context context;

    OrderDetailCallback(PaySuccess_Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        ToastUtils.showToast(context, "错误");
        activity.progressDialog.dismiss();
    }

    @Override
    public void onResponse(String response, int id) {
        activity.progressDialog.dismiss();
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            //有数据
            activity.linearPaySuccess.setVisibility(View.VISIBLE);
            activity.orderDetail = JsonUtils.parseObject(response, OrderJuTiBean.class);
            //入住人数据
            activity.orderUsers = JsonParser.parseOrderUsers(activity.orderDetail.getData().getHotelTypeOrder().getUserInformation());
            activity.listViewUser.setAdapter(new PaySuccessUserAdapter(activity.context, activity.orderUsers));
            //房间数据
            activity.orderData = JsonUtils.parseObject(activity.orderDetail.getData().getHotelTypeOrder().getInformation(), MyOrderDataBean.class);
            // orderData was parsed just above from the order's information field, which holds its
            // own JSON text; its image path is appended to the site URL to load the picture.
            activity.simplImg.setImageURI(Uri.parse(ApiUrls.siteUrl + activity.orderData.getHotelImage()));
            Log.e("imgItem", ApiUrls.siteUrl + activity.orderData.getHotelImage());
            //得到支付价格
            String price = activity.orderDetail.getData().getHotelTypeOrder().getPrice();
            // Keeps only the text before the first dot, so "358.00" becomes "358"; the price must
            // contain a dot, since indexOf returns -1 otherwise and substring cannot take a
            // negative end.
            String priceInt = price.substring(0, price.indexOf("."));
            activity.txtTitle.setText(activity.orderData.getHotelTitle());
            activity.txtHotelTitle.setText(activity.orderData.getHotelTypeName());
            //得到在租时间列表
            ArrayList<String> timeList = JsonParser.parseStringList(activity.orderDetail.getData().getHotelTypeOrder().getTakeOnLeaseTime());
            // Each date is split on "-" and fields 1 and 2 are taken as month and day, so entries
            // must have three dash-separated parts; the first and last entries of the list give
            // the start and end of the range shown.
            activity.txtTime.setText(timeList.get(0).split("-")[1] + "月" + timeList.get(0).split("-")[2] + "日" +
                    "-" + timeList.get(timeList.size() - 1).split("-")[1] + "月" + timeList.get(timeList.size() - 1).split("-")[2] + "日");
            // The night count is the number of dates minus one, so a list of four dates shows 3.
            activity.txtDayNight.setText(activity.context.getResources().getString(R.string.gong) + (timeList.size() - 1) + activity.context.getResources().getString(R.string.wan));
            activity.txtPriceTwo.setText(activity.context.getResources().getString(R.string.heji) + priceInt);
            // Set first to the amount paid; the status switch below may overwrite this same view
            // with a status text.
            activity.txtPrice.setText("实付款：￥" + priceInt);
            //电话
            if(TextUtils.isEmpty(activity.orderDetail.getData().getHotelTypeOrder().getPhoneNumber())){
                // Only the call row is hidden for an empty number; the phone text below is still
                // set.
                activity.linearCallPhone.setVisibility(View.GONE);
            }
            activity.txtPhone.setText(activity.orderDetail.getData().getHotelTypeOrder().getPhoneNumber());
            //位置
            activity.txtAddress.setText(activity.orderDetail.getData().getHotelTypeOrder().getTrafficGuide());
            // The order status must be an integer string, or parseInt throws
            // NumberFormatException.
            int status = Integer.parseInt(activity.orderDetail.getData().getHotelTypeOrder().getOrderStatus());
            // Negative codes hide linearMessage and replace the paid text; -1 to -4 each have
            // their own message, and other negative codes keep the price text.
            if(status < 0) {
                activity.linearMessage.setVisibility(View.GONE);
                switch (status){
                    case -1:
                        activity.txtPrice.setText("您的订单已经取消");
                        break;
                    case -2:
                        activity.txtPrice.setText("您的订单正在退款中");
                        break;
                    case -3:
                        activity.txtPrice.setText("您的订单已经退款");
                        break;
                    case -4:
                        activity.txtPrice.setText("您的订单支付失败");
                        break;
                    case 1:
                        activity.txtPrice.setText("您的订单未付款");
                    default:
                        break;
                }
            }
            // A status of 0 matches neither branch, so linearMessage keeps whatever visibility it
            // already had.
            if(status > 0){
                activity.linearMessage.setVisibility(View.VISIBLE);
            }
        } else if (JsonUtils.getJsonField(response, "status").equals("1900")) {
            ToastUtils.showToast(context, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
