/*
 * Handles the reply to MyProfile_Activity's profile update. On "200" it toasts success, stores the
 * returned user JSON through AppUtils, calls MineFragment.refreshUserInfo and finishes the
 * activity. Any other status toasts the server's "msg". A failed call closes the progress dialog
 * if it is showing and toasts a network-error string.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.ui.home.MineFragment;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

/**
 * 更新数据Callback
 */
class ProfileSaveCallback extends com.zhy.http.okhttp.callback.StringCallback {

    final MyProfile_Activity activity;

    ProfileSaveCallback(MyProfile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        ToastUtils.showToast(activity.context, activity.getResources().getString(R.string.nohttp));
    }

    @Override
    public void onResponse(String response, int id) {
        // Unlike onError, this dismisses the dialog without first checking isShowing.
        activity.progressDialog.dismiss();
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            ToastUtils.showToast(activity.context, activity.getResources().getString(R.string.changeOk));
            //保存当前用户
            AppUtils.saveUser(response, activity.context);
            MineFragment.refreshUserInfo();
            activity.finish();
        } else {
            ToastUtils.showToast(activity.context, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
