package com.example.yimin.yiminlodge.view;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

class UrlLoadWebViewClient extends WebViewClient {


    final X5WebView webView;


    UrlLoadWebViewClient(X5WebView paramX5WebView) {

        this.webView = paramX5WebView;

    }


    public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {

        paramWebView.loadUrl(paramString);

        return true;

    }

}
