package com.example.yimin.yiminlodge.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The story page's web view (layout activity_min_su_detail_aty, id minsu_detail_aty_webview):
 * an X5 WebView with JavaScript on that keeps navigation inside itself.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new UrlLoadWebViewClient(this));
        getSettings().setJavaScriptEnabled(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setDomStorageEnabled(true);
    }
}
