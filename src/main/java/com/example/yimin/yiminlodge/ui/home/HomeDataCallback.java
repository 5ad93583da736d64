/*
 * Handles the home page's HTTP responses: type 0 marks a banner request and routes a successful
 * body to onBannersLoaded, while any other type routes it to onResult. A failed request switches
 * the loading area to its failure image.
 */
package com.example.yimin.yiminlodge.ui.home;

import android.view.View;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

class HomeDataCallback extends com.zhy.http.okhttp.callback.StringCallback {

    final HomeFragment homeFragment;
    final int type;

    HomeDataCallback(HomeFragment homeFragment, int type) {
        this.homeFragment = homeFragment;
        this.type = type;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        // Taps on the load image are enabled again on both the error and the response path.
        homeFragment.loadImage.setClickable(true);
        homeFragment.loadLayout.setVisibility(View.VISIBLE);
        homeFragment.loadImage.setImageResource(R.drawable.jiazaishibai);
    }

    @Override
    public void onResponse(String response, int id) {
        homeFragment.loadImage.setClickable(true);
        // status is compared as text, so only the exact string 200 counts as success; any other
        // status shows the server's msg field as a toast.
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            if (type == 0) {
                homeFragment.onBannersLoaded(response);
            } else {
                homeFragment.onResult(response);
            }
        } else {
            ToastUtils.showToast(homeFragment.context, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
