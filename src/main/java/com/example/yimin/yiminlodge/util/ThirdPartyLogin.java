package com.example.yimin.yiminlodge.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.example.yimin.yiminlodge.common.ApiUrls;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方登录
 */
final class ThirdPartyLogin implements UMAuthListener {

    /**
     * Used for toasts and the phone id, and by ThirdPartyLoginCallback to start MainActivity.
     */
    final Context context;

    /**
     * 构造方法
     * @param context 当前Activity上下文环境
     */
    ThirdPartyLogin(Context context){
        this.context = context;
    }
    /**
     * onStart 授权开始的回调
     * @param platform 平台名称
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    /**
     * onComplete 授权成功的回调
     * @param platform 平台名称
     * @param action 行为序号，开发者用不上
     * @param data 用户资料返回
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        Log.e("share", platform.toString());
        HashMap<String, String> map = new HashMap<>();
        // Keys "name", "profile_image_url" and "uid" are read from the platform data; a missing
        // key stores null in the map.
        map.put("userName", data.get("name"));
        map.put("head", data.get("profile_image_url"));
        map.put("phoneName", "Android--" + Build.MODEL);//手机型号
        map.put("phoneUserid", AppUtils.getPhoneId(context));//手机标识
        Log.e("Jtf", AppUtils.getPhoneId(context));
        map.put("uuid", data.get("uid"));//第三方用户Uid
        map.put("accessToken", "101010101010");//第三方认证
        // type is "1" for every platform. Unlike password login, this request has no tag and shows
        // no progress dialog.
        map.put("type", "1");
        //项目中第三方登录接口
        com.zhy.http.okhttp.OkHttpUtils.post().url(ApiUrls.thirdPartyLoginUrl).params(map).build().execute(new ThirdPartyLoginCallback(ThirdPartyLogin.this));

    }

    /**
     * onError授权失败的回调
     * @param platform 平台名称
     * @param action 行为序号，开发者用不上
     * @param t 错误原因
     */
    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // Every authorization failure shows the same network message; t is not shown to the user.
        ToastUtils.showLongToast(context, "登录错误，请检查网络");
    }

    /**
     * onCancel 授权取消的回调
     * @param platform 平台名称
     * @param action 行为序号，开发者用不上
     */
    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        ToastUtils.showLongToast(context, "取消登录");
    }
}
