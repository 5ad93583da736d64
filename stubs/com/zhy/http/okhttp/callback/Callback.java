/* Stand-in for okhttputils' Callback (see OkHttpUtils). */
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Unlike okhttputils, no onBefore, onAfter or inProgress hooks.
 */
public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws IOException;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
