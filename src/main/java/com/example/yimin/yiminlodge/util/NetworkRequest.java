/*
 * Posts form parameters to a URL through OkHttpUtils and routes the reply to a ResponseHandler.
 * Replies go either through LoadingCallback, which drives loading UI, or SilentCallback, which
 * does not. Both callbacks read this object's package-private fields directly, and the
 * one-argument constructor leaves those view and context fields null.
 */
package com.example.yimin.yiminlodge.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

public class NetworkRequest {
    ResponseHandler callback;
    LinearLayout loadingLayout;
    SimpleDraweeView imageView;
    Context context;
    private Dialog loadingDialog;

    public NetworkRequest(ResponseHandler callback, Context context, LinearLayout loadingLayout, SimpleDraweeView imageView) {
        this.callback = callback;
        this.context = context;
        this.loadingLayout = loadingLayout;
        this.imageView=imageView;
    }
    public NetworkRequest(ResponseHandler callback){
        this.callback=callback;
    }

    public void loadWithProgress(String url, HashMap<String, String> hashMap) {
        com.zhy.http.okhttp.builder.PostFormBuilder builder = com.zhy.http.okhttp.OkHttpUtils
                .post()
                .url(url)
                .tag(this);
        builder.params(hashMap)
                .build()
                .execute(new LoadingCallback(this));
    }

    public void loadSilently(String url, HashMap<String, String> hashMap) {
        com.zhy.http.okhttp.builder.PostFormBuilder builder = com.zhy.http.okhttp.OkHttpUtils
                .post()
                .url(url)
                .tag(this);
        builder.params(hashMap)
                .build()
                .execute(new SilentCallback(this));
    }
}
