/*
 * Handles the version-information reply for MySetting_Activity. A "200" reply is parsed into the
 * activity's versionBean, and its Android download address is copied into the static Infor.url. A
 * "1900" reply toasts the server message, and a failed call toasts a busy-server message.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import com.example.yimin.yiminlodge.bean.Infor;
import com.example.yimin.yiminlodge.bean.VersionBean;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

/**
 * 获取版本信息网络请求的Callback
 */
class VersionCallback extends com.zhy.http.okhttp.callback.StringCallback {

    final MySetting_Activity activity;

    VersionCallback(MySetting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        ToastUtils.showToast(activity.context, "服务器繁忙请稍后重试");
    }

    @Override
    public void onResponse(String response, int id) {
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            // Infor.url is a static field, so the download address set from this parsed bean is
            // held for the whole process, not just this activity.
            activity.versionBean = JsonUtils.parseObject(response, VersionBean.class);
            //得到apk地址
            Infor.url = activity.versionBean.getData().getAndroid_download_url();
        } else if (JsonUtils.getJsonField(response, "status").equals("1900")) {
            ToastUtils.showToast(activity.context, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
