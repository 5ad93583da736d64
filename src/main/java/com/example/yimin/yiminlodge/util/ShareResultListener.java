/*
 * Umeng share callback for SharePopup: a result or an error shows a long toast through the popup's
 * context, an error also logs the throwable's message when one is given, and start and cancel do
 * nothing. It holds the popup only to reach that context.
 */
package com.example.yimin.yiminlodge.util;

import android.util.Log;

import com.umeng.socialize.UMShareListener;

/**
 * 分享结果
 */
class ShareResultListener implements UMShareListener {

        final SharePopup popup;

    ShareResultListener(SharePopup popup) {
        this.popup = popup;
    }

    /**

         * 分享开始的回调
         * @param platform 平台类型
         */
		@Override
		public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {

		}

    /**
     *
     * @param platform 平台类型
     */
    @Override
    public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
        // Logs which platform the share reached before showing the success toast.
        Log.d("plat","platform"+platform);
        ToastUtils.showLongToast(popup.context, "分享成功啦");
    }

    /**
     *
     * @param platform 平台类型
     * @param t 错误原因
     */
    @Override
    public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
        ToastUtils.showLongToast(popup.context,"分享失败啦");
        if(t!=null){
            Log.d("throw","throw:"+t.getMessage());
        }
    }

    /**
     *
     * @param platform 平台类型
     */
    @Override
    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {

    }
}
