/*
 * Stand-in for Tencent X5's WebView (com.tencent.smtt.sdk, the TBS browser core), which no
 * registry serves and whose core is native code fetched at run time: only the members this app
 * calls, on Android's own WebView. loadUrl and getSettings are the framework's; an X5
 * WebViewClient is wrapped in a framework client that hands each navigation to it.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebViewClient(final WebViewClient client) {
        if (client == null) {
            super.setWebViewClient(new android.webkit.WebViewClient());
            return;
        }
        // Unlike X5, page start, finish and error callbacks never reach client.
        super.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }
        });
    }
}
