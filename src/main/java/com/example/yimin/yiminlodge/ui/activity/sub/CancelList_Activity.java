/*
 * Lets the user pick one of five cancellation reasons for a hotel-type order and submit it. The
 * order comes from the intent's "bundle" extra under the "data" key, and its information string is
 * parsed into orderData with JsonUtils. Tapping a reason row hides every check icon, shows that
 * row's icon and stores the row's resource text in selectedReason. The submit button posts the
 * user id, hotelTypeId, orderNumber, the reason and the access token. The response is left to
 * CancelOrderCallback.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.MyOrderDataBean;
import com.example.yimin.yiminlodge.bean.OrderJuTiBean;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

import java.util.HashMap;

/**
 * 取消原因
 */
public class CancelList_Activity extends BaseActivity
        implements View.OnClickListener
{
    private UserBean.User user;
    /**
     * Holds "0" until a reason row is tapped, then that reason's resource string. Submit checks
     * for "0" to detect that nothing was chosen.
     */
    private String selectedReason;
    private TextView submitView;
    private ImageView qiIcon;
    private ImageView buIcon;
    private ImageView xingIcon;
    private ImageView xinIcon;
    private ImageView chongIcon;
    private LinearLayout qiLayout;
    private LinearLayout buLayout;
    private LinearLayout xingLayout;
    private LinearLayout xinLayout;
    private LinearLayout chongLayout;
    private OrderJuTiBean.HotelTypeOrderData hotelTypeOrder;
    private MyOrderDataBean orderData;
    private int selectedIndex;

    public CancelList_Activity() {
        // The "0" value is set before any click, so a submit that comes first is caught by the
        // check in onClick.
        this.selectedReason = "0";
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cancel_list);
        setTitleBar(getResources().getString(R.string.quxiaoding), null);
        this.context = this;
        this.user = AppUtils.getUser(this.context);

        Bundle bundle = getIntent().getBundleExtra("bundle");

        // The "bundle" extra and its "data" entry are read without null checks, and the cast
        // expects a HotelTypeOrderData stored as Serializable.
        this.hotelTypeOrder = ((OrderJuTiBean.HotelTypeOrderData)bundle.getSerializable("data"));
        this.orderData = JsonUtils.parseObject(this.hotelTypeOrder.getInformation(), MyOrderDataBean.class);
    }

    @Override
    protected void initViews() {
        this.chongLayout = ((LinearLayout)findViewById(R.id.linear_chong));
        this.chongLayout.setOnClickListener(this);
        this.xinLayout = ((LinearLayout)findViewById(R.id.linear_xin));
        this.xinLayout.setOnClickListener(this);
        this.xingLayout = ((LinearLayout)findViewById(R.id.linear_xing));
        this.xingLayout.setOnClickListener(this);
        this.buLayout = ((LinearLayout)findViewById(R.id.linear_bu));
        this.buLayout.setOnClickListener(this);
        this.qiLayout = ((LinearLayout)findViewById(R.id.linear_qi));
        this.qiLayout.setOnClickListener(this);
        this.chongIcon = ((ImageView)findViewById(R.id.img_chong));
        this.xinIcon = ((ImageView)findViewById(R.id.img_xin));
        this.xingIcon = ((ImageView)findViewById(R.id.img_xing));
        this.buIcon = ((ImageView)findViewById(R.id.img_bu));
        this.qiIcon = ((ImageView)findViewById(R.id.img_qi));
        this.submitView = ((TextView)findViewById(R.id.txt_submit));
        this.submitView.setOnClickListener(this);
    }

    @Override
    protected void initListeners()
    {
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
    public void onClick(View view)
    {
        // Any click other than submit clears all five icons first, so after a row tap only that
        // row's icon is visible. Submit leaves the current selection shown.
        if (view.getId() != R.id.txt_submit) hideAllIcons();
        switch (view.getId())
        {
            case R.id.linear_chong:
                this.chongIcon.setVisibility(View.VISIBLE);
                this.selectedReason = getResources().getString(R.string.chongxinyu);
                break;
            case R.id.linear_xin:
                this.xinIcon.setVisibility(View.VISIBLE);
                this.selectedReason = getResources().getString(R.string.xinxitian);
                break;
            case R.id.linear_xing:
                this.xingIcon.setVisibility(View.VISIBLE);
                this.selectedReason = getResources().getString(R.string.xingchengyou);
                break;
            case R.id.linear_bu:
                this.buIcon.setVisibility(View.VISIBLE);
                this.selectedReason = getResources().getString(R.string.buhuasuan);
                break;
            case R.id.linear_qi:
                this.qiIcon.setVisibility(View.VISIBLE);
                this.selectedReason = getResources().getString(R.string.qitayin);
                break;
            case R.id.txt_submit:
                // For example, tapping submit right after opening finds "0" and shows the
                // qingxuanze toast without sending anything. Tapping linear_bu first stores the
                // buhuasuan string, and the submit then goes ahead.
                if (this.selectedReason.equals("0")) {
                    ToastUtils.showToast(this.context, getResources().getString(R.string.qingxuanze));
                    return;
                }
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("userId", this.user.getUserId());
                params.put("hotelTypeId", this.hotelTypeOrder.getHotelTypeId());
                params.put("orderNumber", this.hotelTypeOrder.getOrderNumber());
                // The reason is sent as the resolved resource text itself, not as a row index, so
                // the value depends on which string resources are active.
                params.put("content", this.selectedReason);
                params.put("accessToken", this.user.getAccessToken());

                sendCancelRequest(this.context, params, ApiUrls.cancelHotelTypeOrderUrl);
        }
    }

    private void hideAllIcons()
    {
        // GONE rather than INVISIBLE, so hidden icons take no layout space.
        this.qiIcon.setVisibility(View.GONE);
        this.buIcon.setVisibility(View.GONE);
        this.xingIcon.setVisibility(View.GONE);
        this.xinIcon.setVisibility(View.GONE);
        this.chongIcon.setVisibility(View.GONE);
    }

    private void sendCancelRequest(Context context, HashMap<String, String> params, String url) {
        // Sends a form POST tagged with the context; the callback receives this activity and the
        // context.
        com.zhy.http.okhttp.OkHttpUtils.post().url(url).params(params).tag(context).build().execute(new CancelOrderCallback(this, context));
    }
}
