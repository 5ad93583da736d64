package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.util.Log;

import com.d.a.a.b.f;
import com.example.yimin.yiminlodge.bean.OrderBean;
import com.example.yimin.yiminlodge.util.JsonParser;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

import d.k;

class OrderSubmitCallback extends f {
    final YuDingAty yuDingActivity;

    OrderSubmitCallback(YuDingAty yudingatyparam) {
        super();
        this.yuDingActivity = yudingatyparam;
    }

    @Override
    public void a(k call, Exception e, int id) {
        Log.i("", e.toString());
        ToastUtils.showToast(yuDingActivity.context, "");
        yuDingActivity.loadingDialog.dismiss();
    }

    /**
     * 当订单提交成功网络状态为200后，跳转到支付页面*/
    @Override
    public void a(String response, int id) {
        yuDingActivity.loadingDialog.dismiss();
        Log.i("", response);
        if (JsonParser.parseStatus(response) == 200) {
            OrderBean orderBean = (OrderBean) JsonUtils.parseObject(response, OrderBean.class);
            Intent it = new Intent(yuDingActivity.context, GoPay_Activity.class);
            it.putExtra("", orderBean.getData()
                    .getHotelTypeOrdersId());
            it.putExtra("orderNumber", orderBean.getData()
                    .getOrderNumber());
            it.putExtra("hotelTypeId", orderBean.getData()
                    .getHotelTypeId());
            it.putExtra("price", orderBean.getData()
                    .getPrice());
            yuDingActivity.startActivity(it);
        } else {
            ToastUtils.showToast(yuDingActivity.context, JsonParser.parseMsg(response));
        }
    }
}
