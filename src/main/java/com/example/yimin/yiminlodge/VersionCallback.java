/*
 * Receives the version check reply from MainActivity.fetchVersion, stores it on the activity and
 * asks the activity to show an update dialog if needed.
 */
package com.example.yimin.yiminlodge;

import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.example.yimin.yiminlodge.bean.Infor;
import com.example.yimin.yiminlodge.bean.VersionBean;

import okhttp3.Call;

class VersionCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final MainActivity activity;

    VersionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A network failure only shows a busy-server toast; versionBean stays null, so no update
        // check runs.
        ToastUtils.showToast(activity.context, "服务器繁忙请稍后重试");
    }

    @Override
    public void onResponse(String response, int id) {
        // Status "200" parses the full body and saves the download URL in Infor.url; status "1900"
        // shows the server's msg; any other status is ignored.
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            activity.versionBean = JsonUtils.parseObject(response, VersionBean.class);
            Infor.url = activity.versionBean.getData().getAndroid_download_url();
            activity.showUpdateIfNeeded();
        } else if (JsonUtils.getJsonField(response, "status").equals("1900")) {
            ToastUtils.showToast(activity.context, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
