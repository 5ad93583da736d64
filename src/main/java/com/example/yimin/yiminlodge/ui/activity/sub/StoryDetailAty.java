/*
 * Shows a story page in an X5WebView plus a bar for collect, like, share and a jump to the linked
 * lodging. initViews reads the extras and resolves credentials. For a signed-in user it also asks
 * whether the story is collected. It then loads link with the story id and credentials as query
 * parameters. initListeners requests the counts. Collect posts to one of two endpoints chosen by
 * collected, like posts a praise, and look fetches the story's hotel. Each request passes this
 * activity to its callback class, and the share popup is built with fixed literal credentials.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.SharePopup;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.example.yimin.yiminlodge.view.X5WebView;
import com.umeng.socialize.UMShareAPI;

public class StoryDetailAty extends BaseActivity implements View.OnClickListener {


    private Resources resources;
    private X5WebView webView;
    private LinearLayout commentLayout;
    private RelativeLayout weatherLayout;
    private LinearLayout collectLayout;
    private ImageView shareImage;
    private LinearLayout likeLayout;
    TextView likeCountText;
    TextView commentCountText;
    TextView collectCountText;
    ImageView likeImage;
    private LinearLayout lookLayout;
    private String storyId;//故事Id
    private String link;
    String img;
    String title;
    ImageView collectImage;
    /**
     * Boxed Boolean starting at false. onClick unboxes it to choose between the collect and cancel
     * endpoints.
     */
    Boolean collected = false;
    /**
     * Gates the like request in onClick; the field starts false.
     */
    boolean liked;
    private String accessToken;
    private String userId;
    UserBean.User user;
    private TextView titleText;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_min_su_detail_aty);
        context = this;
        resources = getResources();
        setTitleBar(resources.getString(R.string.故事详情), null);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initViews() {
        commentLayout = (LinearLayout) findViewById(R.id.linear_pl);
        commentLayout.setOnClickListener(this);
        weatherLayout = (RelativeLayout) findViewById(R.id.detail_tianqi);
        // The weather block in this shared layout is hidden on the story screen.
        weatherLayout.setVisibility(View.GONE);
        collectLayout = (LinearLayout) findViewById(R.id.linear_shoucang);
        collectLayout.setOnClickListener(this);
        webView = (X5WebView) findViewById(R.id.minsu_detail_aty_webview);
        context = this;
        storyId = getIntent().getStringExtra("storyid");
        link = getIntent().getStringExtra("link");
        Log.e("story", link);
        img = getIntent().getStringExtra("img");
        likeImage = (ImageView) findViewById(R.id.img_dianzan);
        title = getIntent().getStringExtra("title");
        shareImage = (ImageView) findViewById(R.id.minsu_detail_aty_share);
        collectImage = (ImageView) findViewById(R.id.minsu_detail_aty_shou);
        user = AppUtils.getUser(context);

        collectCountText = (TextView) findViewById(R.id.txt_shouCangNum);
        likeCountText = (TextView) findViewById(R.id.txt_dianzanNum);
        likeLayout = (LinearLayout) findViewById(R.id.linear_dianZan);
        likeLayout.setOnClickListener(this);
        commentCountText = (TextView) findViewById(R.id.txt_pinglunNum);
        lookLayout = (LinearLayout) findViewById(R.id.linear_look);
        lookLayout.setOnClickListener(this);
        // The collect status is requested only for a signed-in user. A signed-out user keeps the
        // default false and gets the fixed literal credentials.
        if (user == null) {
            userId = "101010101010";
            accessToken = "101010101010";
        } else {
            accessToken = user.getAccessToken();
            userId = user.getUserId();
            loadCollectStatus();
        }
        webView.setWebViewClient(new StoryDetailWebViewClient(this));
        // The query is appended with "?", so link must carry no query of its own. For example, id
        // 7 gives link?hotelStoryId=7&userId=…&accessToken=….
        String url = link + "?hotelStoryId=" + storyId +
                "&userId=" + userId + "&accessToken=" + accessToken;
        webView.loadUrl(url);


        shareImage.setOnClickListener(this);
        collectImage.setOnClickListener(this);
    }

    /**
     * Posts the story id and credentials; StoryFavoriteCheckCallback handles the reply.
     */
    private void loadCollectStatus() {
        com.zhy.http.okhttp.OkHttpUtils
                .post()
                .url(ApiUrls.collectionHotelStoryUrl)
                .tag(this)
                .addParams("hotelStoryId", storyId)
                .addParams("userId", userId)
                .addParams("accessToken", accessToken)
                .build()
                .execute(new StoryFavoriteCheckCallback(this));
    }

    @Override
    protected void initListeners() {

        // Counts are requested from this hook whether or not a user is signed in.
        refreshCounts();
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

            // The icon and its surrounding layout share one handler. Without a user a toast is
            // shown and nothing is sent.
            case R.id.minsu_detail_aty_shou:
            case R.id.linear_shoucang:
                if (user == null) {
                    ToastUtils.showToast(StoryDetailAty.this, "请先登录");
                    return;
                }
                // The icon stops taking taps before a request goes out.
                collectImage.setClickable(false);
                Log.i("Xu", collected + "   000  ");
                // When collected is false the collect endpoint is posted, otherwise the cancel
                // endpoint.
                if (!collected) {
                    com.zhy.http.okhttp.OkHttpUtils
                            .post()
                            .url(ApiUrls.collectHotelStoryUrl)
                            .tag(this)
                            .addParams("hotelStoryId", storyId)
                            .addParams("userId", userId)
                            .addParams("accessToken", accessToken)
                            .build()
                            .execute(new StoryCollectCallback(this));
                } else {
                    com.zhy.http.okhttp.OkHttpUtils
                            .post()
                            .url(ApiUrls.cancelCollectHotelStoryUrl)
                            .tag(this)
                            .addParams("hotelStoryId", storyId)
                            .addParams("userId", userId)
                            .addParams("accessToken", accessToken)
                            .build()
                            .execute(new StoryUncollectCallback(this));
                }

                break;

            case R.id.minsu_detail_aty_share:
                // The shared URL always carries the fixed literal credentials instead of the
                // user's.
                String shareUrl = link + "?hotelStoryId=" + storyId +
                        "&userId=" + "101010101010" + "&accessToken=" + "101010101010";
                new SharePopup(context, v, shareUrl, img, title, getResources().getString(R.string.yiminsukande));

                break;
            case R.id.linear_dianZan:
                // No user brings up the login dialog instead of sending a like.
                if (AppUtils.getUser(context) == null) {
                    AppDialogs.createLoginDialog(context).show();
                    return;
                }
                // The request goes out only while liked is true. When it is false the toast is
                // shown and nothing is posted.
                if (!liked) {
                    ToastUtils.showLongToast(context,"您已经点过赞，不可重复点赞");
                    return;
                }
                com.zhy.http.okhttp.OkHttpUtils
                        .post()
                        .url(ApiUrls.addStoryPraiseUrl)
                        .tag(this)
                        .addParams("hotelStoryId", storyId)
                        .addParams("userId", userId)
                        .addParams("accessToken", accessToken)
                        .build()
                        .execute(new StoryPraiseCallback(this));
                break;
            case R.id.linear_look:
                // Posts the story id with the fixed literal token. StoryDetailJumpCallback
                // receives the reply.
                com.zhy.http.okhttp.OkHttpUtils
                        .post()
                        .url(ApiUrls.hotelByStoryIdUrl)
                        .tag(this)
                        .addParams("hotelStoryId", storyId)
                        .addParams("accessToken", "101010101010")
                        .build()
                        .execute(new StoryDetailJumpCallback(this));
                break;

        }

    }

    /**
     * The framework's three-argument result hook, as distinct from the base class's two-argument
     * one. It forwards results to UMShareAPI so the share SDK can finish its flow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Public entry for reloading the like, comment and collect counts; it posts the story id and
     * credentials.
     */
    public void refreshCounts() {
        Log.e("55555", ApiUrls.storyCountsUrl + "hotelStoryId=" + storyId
                + "&userId=" + userId);
        com.zhy.http.okhttp.OkHttpUtils
                .post()
                .url(ApiUrls.storyCountsUrl)
                .tag(this)
                .addParams("hotelStoryId", storyId)
                .addParams("userId", userId)
                .addParams("accessToken", accessToken)
                .build()
                .execute(new StoryCountsCallback(this));
    }

    @Override
    protected void onDestroy() {


        // Drops the web view reference and requests a garbage collection before the base teardown
        // runs.
        webView = null;
        System.gc();
        super.onDestroy();
    }
}
