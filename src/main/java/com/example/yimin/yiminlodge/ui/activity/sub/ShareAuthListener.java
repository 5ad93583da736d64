/*
 * Reacts to the outcome of a third-party authorisation made through Umeng's UMAuthListener for
 * MySetting_Activity. Completion toasts a string resource, and errors and cancellations each show
 * their own long toast. The start event does nothing, and the returned data map and action code
 * are ignored.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;

import java.util.Map;

/**
 * 第三方授权回调
 *
 */
class ShareAuthListener implements UMAuthListener {

    final MySetting_Activity activity;

    ShareAuthListener(MySetting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(com.umeng.socialize.bean.SHARE_MEDIA share_media, int i, Map<String, String> stringStringMap) {
        ToastUtils.showToast(activity.context,activity.getResources().getString(R.string.gongxinintuichu));
    }

    @Override
    public void onError(com.umeng.socialize.bean.SHARE_MEDIA share_media, int i, Throwable throwable) {
        ToastUtils.showLongToast(activity.context, "失败");

    }

    @Override
    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA share_media, int i) {
        ToastUtils.showLongToast(activity.context, "取消");
    }
}
