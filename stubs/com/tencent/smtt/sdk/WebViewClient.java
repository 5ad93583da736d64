/* Stand-in for Tencent X5's WebViewClient (see WebView.java): asked about each navigation of an X5 WebView. */
package com.tencent.smtt.sdk;

public class WebViewClient {
    /* true: the client has handled url; false (the default): the WebView loads it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
