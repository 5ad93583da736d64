/*
 * OkHttpUtils string callback used by NetworkRequest.loadWithProgress. On failure it shows an
 * error image and makes it clickable. On a response it hides the loading layout, passes the body
 * to onSuccess when the status is "200", and otherwise toasts the server's msg.
 */
package com.example.yimin.yiminlodge.util;

import android.view.View;

import com.example.yimin.yiminlodge.R;

class LoadingCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final NetworkRequest request;
    LoadingCallback(NetworkRequest request){
        this.request=request;
    }
    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        // Reads the request's imageView, loadingLayout and context, so the request must be built
        // with the four-argument constructor.
        request.imageView.setImageResource(R.drawable.jiazaishibai);
        request.imageView.setClickable(true);
    }

    @Override
    public void onResponse(String response, int id) {
        request.loadingLayout.setVisibility(View.GONE);
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            request.callback.onSuccess(response+"");
        }
        else if (JsonUtils.getJsonField(response, "status").equals("1900")) {
            ToastUtils.showToast(request.context,JsonUtils.getJsonField(response,"msg"));
        }
        else {
            ToastUtils.showToast(request.context,JsonUtils.getJsonField(response,"msg"));
        }
    }
}
