/*
 * Handles the response of the third-party login POST made by ThirdPartyLogin. It uses that
 * object's context for toasts, and on a status field of "200" it saves the user and starts
 * MainActivity.
 */
package com.example.yimin.yiminlodge.util;

import android.content.Intent;

import com.zhy.http.okhttp.callback.StringCallback;
import com.example.yimin.yiminlodge.MainActivity;

import okhttp3.Call;

class ThirdPartyLoginCallback extends StringCallback {

    /**
     * Only its context field is used here.
     */
    final ThirdPartyLogin login;

    /**
     * 构造方法
     * @param login ThirdPartyLogin类：发起第三方登录请求的授权回调
     */
    ThirdPartyLoginCallback(ThirdPartyLogin login) {
        this.login = login;
    }

    /**
     * onError:网络请求失败（服务器繁忙,网络状态延迟或不稳定），Toast提示
     * @param call     call里面包含有请求的URL等信息
     * @param exception 请求失败回调的异常原因
     * @param id        标识
     */
    @Override
    public void onError(Call call, Exception exception, int id) {
        ToastUtils.showLongToast(login.context, "登录错误，请检查网络");
    }

    /**
     * onResponse:请求响应，如果status==200,请求成功，进入系统主页
     * @param response 返回的Json串
     * @param id       标识
     */
    @Override
    public void onResponse(String response, int id) {

        // Shown before the check, so a success gives two toasts, the raw status such as "200" and
        // then the success text; any other status shows only this one.
        ToastUtils.showToast(login.context, JsonUtils.getJsonField(response, "status"));
        /*
         * 如果返回的 status:200,说明登录成功
         * */
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            ToastUtils.showToast(login.context, "登录成功");
            AppUtils.saveUser(response, login.context);//保存用户信息
            /*
             * 进入系统主页
             * */
            login.context.startActivity(new Intent(login.context, MainActivity.class));
        }
    }
}
