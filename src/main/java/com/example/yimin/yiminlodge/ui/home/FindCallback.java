/*
 * OkHttp string callback for the find list request. Both outcomes make the loading image clickable
 * again after requestFindList disabled it, so a tap can retry. A network error shows the failure
 * image on the visible overlay.
 */
package com.example.yimin.yiminlodge.ui.home;

import android.view.View;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

class FindCallback extends com.zhy.http.okhttp.callback.StringCallback{
    final FindFragment fragment;

    FindCallback(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        fragment.loadingImage.setClickable(true);
        fragment.loadingLayout.setVisibility(View.VISIBLE);
        fragment.loadingImage.setImageResource(R.drawable.jiazaishibai);
    }

    @Override
    public void onResponse(String response, int id) {
        fragment.loadingImage.setClickable(true);
        // The status is compared as a string. {"status":"200"} goes to bindFindData, while
        // {"status":"500","msg":"busy"} toasts "busy" and shows the failure image.
        if(JsonUtils.getJsonField(response,"status").equals("200")){
            fragment.bindFindData(response);
        }else{
            ToastUtils.showToast(fragment.context,JsonUtils.getJsonField(response,"msg"));
            fragment.loadingImage.setImageResource(R.drawable.jiazaishibai);
        }
    }
}
