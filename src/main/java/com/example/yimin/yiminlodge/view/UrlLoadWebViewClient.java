/*
 * Web view client that loads every link a page follows inside the same view and returns true to
 * mark the navigation as handled.
 */
package com.example.yimin.yiminlodge.view;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class UrlLoadWebViewClient extends WebViewClient {


    final X5WebView webView;


    UrlLoadWebViewClient(X5WebView webView) {

        this.webView = webView;

    }


    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        view.loadUrl(url);

        return true;

    }

}
