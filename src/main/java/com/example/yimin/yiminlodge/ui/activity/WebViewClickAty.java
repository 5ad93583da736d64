/*
 * Shows one web page, given by the "url" extra, in a WebView created in code and placed inside a
 * FrameLayout, with the "name" extra as the header text. Link handling goes through
 * AtyWebViewClient, which reads this activity's package-visible webView, context and user fields.
 * The share icon is hidden when there is no "title" extra; otherwise it opens a SharePopup for the
 * page URL. The WebView's timers pause and resume with the activity, and onDestroy tears the
 * WebView down.
 */
package com.example.yimin.yiminlodge.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.util.SharePopup;

public class WebViewClickAty extends BaseActivity implements View.OnClickListener {

    /**
     * 页面内容容器
     */
    private FrameLayout webContainer;

    private LinearLayout backLayout;

    private TextView titleView;


    private ImageView shareButton;
    /**
     * Web控件
     */
    WebView webView;
    private String url;
    private String name;
    /**
     * Set by AtyWebViewClient when a share link is tapped; null when no user is logged in.
     */
    UserBean.User user;
    private String title;
    /**
     * Needed because setMixedContentMode exists only from Lollipop on.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.single_webview);
        context = this;
        webContainer = (FrameLayout) findViewById(R.id.fragmen_web);
        shareButton = (ImageView) findViewById(R.id.minsu_detail_aty_share);
        shareButton.setOnClickListener(this);
        // Added at index 0, so it is drawn below any other children of the container.
        webView  = new WebView(this);
        webContainer.addView( webView, 0);
        backLayout = (LinearLayout) findViewById(R.id.layoutButton_back);
        backLayout.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        // isEmpty covers both null and "", so a missing title hides the share button.
        if (TextUtils.isEmpty(title)) {
            shareButton.setVisibility(View.GONE);
        }
        titleView.setText(name);
        WebSettings webSettings =  webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);// 设置JS支持
        webSettings.setDefaultTextEncodingName("UTF-8");// 设置编码
        // An HTTPS page will not load HTTP sub-resources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        /**
         * 控制页面缩放
         * */
        webView.getSettings().setDisplayZoomControls(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        webView.setWebChromeClient(new WebChromeClient());

        webView.getSettings().setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);// 设置DOM存储
        // Set before loadUrl so that links in the first page already go through it.
        webView.setWebViewClient(new AtyWebViewClient(this));
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
    }
    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutButton_back: // 返回
                finish();
                break;

            case R.id.minsu_detail_aty_share: // 分享
                // Shares the URL this screen was opened with, not the page the user has navigated
                // to since.
                new SharePopup(context, shareButton, url, "", title,
                        getResources().getString(R.string.yiminsukande));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        webView.onPause();
        webView.destroy();
        // After this line webView is null, so no later callback in this activity may touch it.
        webView = null;
        webContainer.removeAllViews();
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onPause() {// 暂停网页中正在播放的视频
        super.onPause();
        /* 调用pause()在resume()中恢复正在播放的内容 */
        webView.pauseTimers();
        if (isFinishing()) {
            // When the activity is closing, a blank page stops the page's scripts and media, and
            // replacing the layout detaches the old views.
            webView.loadUrl("about:blank");
            /* 退出应用释放掉Webview所占用的资源 */
            setContentView(new FrameLayout(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /* 恢复onPause()中暂停的计时器 */
        webView.resumeTimers();
    }
}
