/* Stand-in for okhttputils' RequestCall (see OkHttpUtils): runs the request, answers on the main thread. */
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Unlike okhttputils, this stub never calls onBefore or onAfter and passes id 0 to every
     * callback.
     */
    public void execute(final Callback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                utils.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, 0);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, response's code is : " + response.code());
                    }
                    final Object result = callback.parseNetworkResponse(response, 0);
                    utils.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, 0);
                        }
                    });
                } catch (IOException e) {
                    // okhttputils sends any exception from parsing to onError; this stub does so
                    // only for an IOException.
                    onFailure(call, e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
