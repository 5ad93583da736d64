/*
 * Routes link taps inside the web view owned by WebViewClickAty, reading and writing that
 * activity's package-visible webView, context and user fields directly. A link whose scheme is tel
 * opens a call dialog. A link containing the share marker either asks the user to log in or opens
 * a share popup built from the stored user's id. Every other link is left for the web view to load
 * itself, and any SSL error cancels the load.
 */
package com.example.yimin.yiminlodge.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.SharePopup;

class AtyWebViewClient extends WebViewClient {

    final WebViewClickAty activity;

    AtyWebViewClient(WebViewClickAty activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String aimURL) {
        Log.i("II", "链接--" + aimURL);


        // split(":")[0] is the text before the first colon, so "tel:12345" matches and index 1
        // gives "12345"; a URL with no colon yields the whole URL and does not match.
        if (aimURL.split(":")[0].equals("tel")) {
            activity.webView.stopLoading();
            AppDialogs.showCallDialog(aimURL.split(":")[1], activity.context);
            return true;
        }

        if (aimURL.contains("ios:fengxiang")) {
            activity.webView.stopLoading();
            // The user is read from storage again on each share tap, so a login made after the
            // page opened is seen; null means nobody is logged in.
            activity.user = AppUtils.getUser(activity.context);
            if (activity.user == null) {
                AppDialogs.createLoginDialog(activity.context).show();
            } else {

                new SharePopup(activity.context, activity.webView,
                        "https://app.example/wechatpublic/weixin/zhucu/index.html?"
                                + activity.user.getUserId(), null,
                        activity.getResources().getString(R.string.zhuceshuruyao),
                        activity.getResources().getString(R.string.yimisuwomen));
            }
            // Returning true tells the web view the app has handled this link, so it does not
            // navigate to it.
            return true;
        }
        // False lets the web view load the link as a normal navigation.
        return false;
    }
}
