/*
 * OkHttpUtils callback used by NetworkRequest.loadSilently. Network errors are ignored, a "200"
 * status passes the body to onSuccess, and any other status toasts the server's msg.
 */
package com.example.yimin.yiminlodge.util;

import com.example.yimin.yiminlodge.ui.home.StoryListFragment;

class SilentCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final NetworkRequest request;
    SilentCallback(NetworkRequest request){
        this.request=request;
    }
    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(String response, int id) {
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            request.callback.onSuccess(response+"");
        }
        else if (JsonUtils.getJsonField(response, "status").equals("1900")) {
            ToastUtils.showToast(request.context,JsonUtils.getJsonField(response,"msg"));
            // A "1900" status also ends the footer refresh on StoryListFragment's static
            // refreshView, which must be non-null when such a reply arrives.
            StoryListFragment.refreshView.completeFooterRefresh();
        }
        else {
            ToastUtils.showToast(request.context,JsonUtils.getJsonField(response,"msg"));
        }
    }
}
