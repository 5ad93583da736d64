/*
 * Intercepts links in the story detail web view. A URL containing "ios:hotelStoryId" is handled in
 * the app instead of being loaded. If a user is logged in it opens StoryCommentAty for that story;
 * otherwise it shows a login prompt.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.util.Log;
import com.tencent.smtt.sdk.WebView;

import com.example.yimin.yiminlodge.util.ToastUtils;
import com.tencent.smtt.sdk.WebViewClient;

class StoryDetailWebViewClient extends WebViewClient {
    final StoryDetailAty activity;

    StoryDetailWebViewClient(StoryDetailAty activity) {
        this.activity = activity;
    }

    // Opens the comment page for links carrying a hotelStoryId, if the user is logged in
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Log.i("Dev", "哈哈哈" + url);
        if (url.contains("ios:hotelStoryId")) {
            if (activity.user != null) {
                Intent intent = new Intent(activity, StoryCommentAty.class);
                // The id is the text between the first "=" and any second "=", so a URL ending in
                // "hotelStoryId=42" gives 42. A non-numeric id throws.
                intent.putExtra("id", Integer.parseInt(url.split("=")[1]));
                Log.i("Dev", "id==" + Integer.parseInt(url.split("=")[1]));
                intent.putExtra("img", activity.img);
                intent.putExtra("title", activity.title);
                activity.startActivity(intent);
            } else {
                ToastUtils.showToast(activity.context, "请先登录");
            }
        }
        // Returning true for these URLs stops the WebView from loading them, whether or not a user
        // is logged in; every other URL loads normally.
        return url.contains("ios:hotelStoryId");
    }
}
