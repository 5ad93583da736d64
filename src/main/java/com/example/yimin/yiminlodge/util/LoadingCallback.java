package com.example.yimin.yiminlodge.util;

import android.view.View;

import com.example.yimin.yiminlodge.R;

class LoadingCallback extends com.d.a.a.b.f {
    final NetworkRequest request;
    LoadingCallback(NetworkRequest request){
        this.request=request;
    }
    @Override
    public void a(d.k call, Exception e, int id) {
        request.imageView.setImageResource(R.drawable.jiazaishibai);
        request.imageView.setClickable(true);
    }

    @Override
    public void a(String response, int id) {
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
