/*
 * Handles the reply to a stay-type request made for MineFragment and writes the results straight
 * into that fragment's fields. Status 200 appends each type's name and id to the fragment's tab
 * lists and takes the title from the first type. Status 1503 logs the user out, resets the
 * fragment's header to the login prompt and removes stored third-party authorisations. A failed
 * request only shows a toast.
 */
package com.example.yimin.yiminlodge.ui.home;

import android.util.Log;
import android.view.View;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.HouseArrBean;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

class HotelTypeCallback extends com.zhy.http.okhttp.callback.StringCallback {
    /**
     * Fragment whose package-visible fields and methods both handlers read and change.
     */
    final MineFragment mineFragment;

    HotelTypeCallback(MineFragment mineFragment) {
        super();
        this.mineFragment = mineFragment;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        ToastUtils.showToast(this.mineFragment.getActivity(), "请求出错");
    }

    @Override
    public void onResponse(String response, int id) {
        // The two status checks are independent, so any status other than 200 or 1503 changes
        // nothing.
        HouseArrBean bean = JsonUtils.parseObject(response, HouseArrBean.class);
        if (bean.getStatus() == 200) {
            List<HouseArrBean.DataBean.HotelTypeBean> beans = bean.getData().getHotelType();
            for (int i = 0; i < beans.size(); i++) {
                // Name and id are appended at the same index, so tabItems i and hotelTypeIds i
                // describe one type; entries already in the lists are kept.
                this.mineFragment.tabItems.add(beans.get(i).getHotelTypeName());
                this.mineFragment.hotelTypeIds.add(beans.get(i).getHotelTypeId());
            }
            // An empty type list leaves the fragment's title unchanged.
            if (!beans.isEmpty()) this.mineFragment.title = beans.get(0).getHotelTitle();
            Log.e("response", response);
        }
        if (bean.getStatus() == 1503) {
            Log.e("1111", "1503");
            // Signs the user out: shows the login dialog, resets the name, register and avatar
            // views, removes the stored user and refreshes the fragment's user info.
            AppDialogs.createLoginDialog(this.mineFragment.context).show();
            this.mineFragment.userNameText.setText("登录  ");
            this.mineFragment.registerText.setText("/  注册");
            this.mineFragment.registerText.setVisibility(View.VISIBLE);
            this.mineFragment.avatarImage.setImageResource(R.mipmap.touxiangdefault);
            AppUtils.removeUser(this.mineFragment.context);
            this.mineFragment.refreshUserInfo();
            // Authorisation is removed for all four platforms, each reported to the fragment's
            // authListener.
            UMShareAPI.get(this.mineFragment.context).deleteOauth(this.mineFragment.getActivity(), com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, this.mineFragment.authListener);
            UMShareAPI.get(this.mineFragment.context).deleteOauth(this.mineFragment.getActivity(), com.umeng.socialize.bean.SHARE_MEDIA.QQ, this.mineFragment.authListener);
            UMShareAPI.get(this.mineFragment.context).deleteOauth(this.mineFragment.getActivity(), com.umeng.socialize.bean.SHARE_MEDIA.SINA, this.mineFragment.authListener);
            UMShareAPI.get(this.mineFragment.context).deleteOauth(this.mineFragment.getActivity(), com.umeng.socialize.bean.SHARE_MEDIA.ALIPAY, this.mineFragment.authListener);
            ToastUtils.showToast(this.mineFragment.context, this.mineFragment.context.getResources().getString(R.string.gongxinintuichu));
        }
    }
}
