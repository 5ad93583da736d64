/*
 * Receives the result of MyProfile_Activity's avatar upload. The JSON is parsed into OnLoadImg. On
 * status "200" the nested image address is stored on the activity and a ProfileImageRunnable is
 * posted to show it; any other status toasts a failure string.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.util.Log;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.OnLoadImg;
import com.example.yimin.yiminlodge.util.ImageUploadTask;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

/**
 * 上传头像后的回调
 *
 */
class ProfileImageCallback implements ImageUploadTask.UploadCallback {

    final MyProfile_Activity activity;

    ProfileImageCallback(MyProfile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        Log.e("img11111", result);
        OnLoadImg onLoadImg = JsonUtils.parseObject(result, OnLoadImg.class);
        if (onLoadImg.getStatus().equals("200")) {
            ToastUtils.showToast(activity.context, activity.getResources().getString(R.string.upDataImg));
            activity.imageAddress = onLoadImg.getData().getImageAddress().getImageAddress();
            Log.e("img", activity.imageAddress);
            // Views may only be changed on the UI thread, so the image update is posted there
            // through runOnUiThread instead of being done inline.
            activity.runOnUiThread(new ProfileImageRunnable(this));
        } else {
            ToastUtils.showToast(activity.context, activity.getResources().getString(R.string.noOpDataImg));
        }
    }
}
