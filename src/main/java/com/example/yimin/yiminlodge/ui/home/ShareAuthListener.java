package com.example.yimin.yiminlodge.ui.home;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;

import java.util.Map;

class ShareAuthListener implements UMAuthListener {
    final MineFragment fragment;

    ShareAuthListener(MineFragment mineFragment) {
        fragment = mineFragment;
    }

    /**
     * @param platform 平台名称
     * @desc 授权开始的回调
     */
    @Override
    public void onStart(com.umeng.socialize.bean.SHARE_MEDIA platform) {

    }

    /**
     * @param platform 平台名称
     * @param action   行为序号
     * @param data     用户资料返回
     * @desc 授权成功的回调
     */
    @Override
    public void onComplete(com.umeng.socialize.bean.SHARE_MEDIA platform, int action, Map<String, String> data) {
        ToastUtils.showToast(fragment.context, fragment.getResources().getString(R.string.gongxinintuichu));
    }

    /**
     * @param platform 平台名称
     * @param action   行为序号
     * @param t        错误原因
     * @desc 授权失败的回调
     */
    @Override
    public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, int action, Throwable t) {
        ToastUtils.showLongToast(fragment.context, "");
    }

    /**
     * @param platform 平台名称
     * @param action   行为序号
     * @desc 授权取消的回调
     */
    @Override
    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform, int action) {
        ToastUtils.showLongToast(fragment.context, "");
    }
}
