/*
 * Fills LookList_Activity with one order's details. The loading dialog is dismissed on both
 * failure and reply. On status "200" the reply is parsed into OrderJuTiBean, its hotelTypeOrder is
 * appended to hotelTypeOrders, and its userInformation is parsed into users. Both list views then
 * get new adapters built from those lists. Any other status toasts the server's "msg".
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Context;

import com.zhy.http.okhttp.callback.StringCallback;
import com.example.yimin.yiminlodge.bean.OrderJuTiBean;
import com.example.yimin.yiminlodge.ui.adapter.LookListAdapter;
import com.example.yimin.yiminlodge.ui.adapter.PaySuccessUserAdapter;
import com.example.yimin.yiminlodge.util.JsonParser;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

import okhttp3.Call;

class LookListDetailCallback extends StringCallback {
    final LookList_Activity lookListActivity;
    final Context context;

    LookListDetailCallback(LookList_Activity lookListActivity, Context context) {
        super();
        this.lookListActivity = lookListActivity;
        this.context = context;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtils.showToast(context, "");
        lookListActivity.loadingDialog.dismiss();
    }

    @Override
    public void onResponse(String response, int id) {
        lookListActivity.loadingDialog.dismiss();
        if (JsonUtils.getJsonField(response, "status")
                .equals("200")) {
            OrderJuTiBean orderJuTiBean = JsonUtils.parseObject(response, OrderJuTiBean.class);
            // The order is appended, not swapped in, so each successful reply adds one more row to
            // hotelTypeOrders.
            lookListActivity.hotelTypeOrders.add(orderJuTiBean.getData()
                    .getHotelTypeOrder());
            // users is replaced by this parse, unlike hotelTypeOrders, so the user list shows only
            // the latest order's people.
            lookListActivity.users = JsonParser.parseOrderUsers(orderJuTiBean.getData()
                    .getHotelTypeOrder()
                    .getUserInformation());
            lookListActivity.userListView.setAdapter(new PaySuccessUserAdapter(lookListActivity.context, lookListActivity.users));
            lookListActivity.orderListView.setAdapter(new LookListAdapter(lookListActivity.context, lookListActivity.hotelTypeOrders));
        } else {
            ToastUtils.showToast(context, JsonUtils.getJsonField(response, "msg"));
        }

    }
}
