/*
 * Shows one lodging's detail page in a WebView, with background music chosen by the lodging's
 * type, a weather line, and favorite and share buttons. initContentView reads the HouseBean from
 * the launching intent, creates the looping MediaPlayer, resolves the user's credentials and fires
 * the favorite-status and weather requests. initViews configures the WebView and loads the
 * lodging's page, and it relies on hotel, userId and resources already being set. Clicks toggle
 * favorite, open the share popup or toggle the music. The lifecycle methods pause and release the
 * player and the WebView.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.HouseBean;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.SharePopup;
import com.example.yimin.yiminlodge.util.ToastUtils;

//民宿详情
public class MinSuDetailAty extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    /**
     * Holds the stored user's values, or with no stored user the fixed literal. Both go into the
     * page URL and into every request this screen sends.
     */
    private String userId;
    private String accessToken;
    /**
     * Null when no user is stored. The favorite action checks this field before sending anything.
     */
    UserBean.User user;
    private ImageView shareButton;
    ImageView favoriteButton;
    private ImageView musicButton;
    private LinearLayout commentLayout;
    HouseBean hotel;
    RelativeLayout weatherLayout;
    /**
     * 天气 and 气温
     */
    TextView weatherView, temperatureView;
    private Resources resources;
    private MediaPlayer mediaPlayer;
    private Animation rotateAnimation;
    /**
     * Starts false and decides whether a favorite tap sends the collect request or the cancel
     * request.
     */
    boolean favorited = false;
    Handler handler = new MinSuDetailHandler(this);

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_min_su);
        context = MinSuDetailAty.this;
        resources = getResources();
        setTitleBar(resources.getString(R.string.民宿详情), null);
        commentLayout = (LinearLayout) findViewById(R.id.linear_pingLun);
        commentLayout.setVisibility(View.GONE);

        weatherLayout = (RelativeLayout) findViewById(R.id.detail_tianqi);
        weatherView = (TextView) findViewById(R.id.tianqi);
        temperatureView = (TextView) findViewById(R.id.qiwen);

        // The lodging arrives serialized under "bean" inside the "bund" bundle extra. Everything
        // below reads hotel.
        Bundle bundle = getIntent().getBundleExtra("bund");
        if (bundle != null) {
            hotel = (HouseBean) bundle.getSerializable("bean");
        }
        // Concatenating with "" turns the type into text, so the emptiness check only guards the
        // parse. Types 1 to 4 each pick their own raw track, looped; for example type 2 loads
        // tianyuan. Any other type leaves mediaPlayer null, and every later use of the player
        // checks for that.
        String type = hotel.getType() + "";
        if (!TextUtils.isEmpty(type)) {
            switch (Integer.parseInt(type)) {
                case 1:
                    mediaPlayer = MediaPlayer.create(this, R.raw.wenyi);
                    mediaPlayer.setLooping(true);
                    break;
                case 2:
                    mediaPlayer = MediaPlayer.create(this, R.raw.tianyuan);
                    mediaPlayer.setLooping(true);
                    break;
                case 3:
                    mediaPlayer = MediaPlayer.create(this, R.raw.wennuan);
                    mediaPlayer.setLooping(true);
                    break;
                case 4:
                    mediaPlayer = MediaPlayer.create(this, R.raw.qingshe);
                    mediaPlayer.setLooping(true);
                    break;

            }
        }


        // With no stored user, the favorite status is not requested and both credentials take the
        // literal. Otherwise the status request is sent at once with the user's token.
        user = AppUtils.getUser(MinSuDetailAty.this);
        if (user == null) {
            accessToken = "101010101010";
            userId = "101010101010";

        } else {
            accessToken = user.getAccessToken();
            userId = user.getUserId();
            loadFavoriteStatus();
        }

        musicButton = ((ImageView) findViewById(R.id.img_music));
        musicButton.setOnClickListener(this);

        // Prefers the county and falls back to the city when the county is empty. A hotel with
        // county "" and a city value sends the city.
        String code = TextUtils.isEmpty(hotel.getCounty()) ? hotel.getCity() : hotel.getCounty();
        UserBean.User user = AppUtils.getUser(context);
        if (user == null) {
            weatherLayout.setVisibility(View.GONE);
        } else {
            // The query parameters are appended straight onto weatherByCityUrl with no separator
            // of their own. The request is tagged with this activity, like the other requests
            // here.
            String url = ApiUrls.weatherByCityUrl +
                    "code=" + code
                    + "&accessToken=" + user.getAccessToken();
            OkHttpUtils.get().url(url).tag(this).build().execute(new WeatherCallback(this));
        }
        new SendDelayThread(this).start();

    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initViews() {
        shareButton = (ImageView) findViewById(R.id.minsu_detail_aty_share);
        favoriteButton = (ImageView) findViewById(R.id.minsu_detail_aty_shou);
        webView = (WebView) findViewById(R.id.minsu_detail_aty_webview);
        //让webview当中也支持javascript脚本与js交互
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // The page is always fetched fresh and never served from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDisplayZoomControls(true);
        settings.setGeolocationEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.LOAD_NORMAL);
        }
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        //用于启用或禁用WebView设置视口，支持HTML的“视口”标签或使用wide viewport。
        webView.getSettings().setUseWideViewPort(true);
//  设置不显示滚动条：
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setBackgroundColor(resources.getColor(R.color.atybg));
        webView.setWebViewClient(new MinSuWebViewClient(this));
        final String url;
        // The userId and hotelId query parameters are appended to the hotel's page path. A path
        // "p.html" with hotelId 7 gives "p.html?userId=<userId>&hotelId=7".
        String string = hotel.getHotelHtml() + "?userId=" + userId + "&hotelId=" + hotel.getHotelId();
        Log.i("Xu", "--" + string);
        // Relative paths get baseUrl in front. Anything starting with "http", https included, is
        // loaded as it is.
        if (!string.startsWith("http")) {
            url = ApiUrls.baseUrl + string;
        } else {
            url = string;
        }
        webView.loadUrl(url);
        shareButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
    }

    /**
     * Posts the hotel id with the user's id and token, and hands the reply to
     * FavoriteStatusCallback bound to this activity. It is only called when a user is stored.
     */
    private void loadFavoriteStatus() {
        OkHttpUtils.post().url(ApiUrls.hotelCommentStatusUrl)
                .tag(this)
                .addParams("hotelId", hotel.getHotelId() + "")
                .addParams("userId", userId)
                .addParams("accessToken", accessToken)
                .build().execute(new FavoriteStatusCallback(this));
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.minsu_detail_aty_shou:
                if (user == null) {
                    ToastUtils.showToast(this, "请先登录");
                    return;
                }
                // Makes the button unclickable before the request goes out, so repeated taps
                // cannot send another request from this handler.
                favoriteButton.setClickable(false);
                // favorited selects the endpoint. Both requests carry only the hotel id and the
                // token, with no userId.
                if (!favorited) {
                    OkHttpUtils.post().url(ApiUrls.collectHotelUrl)
                            .tag(this)
                            .addParams("hotelId", hotel.getHotelId() + "")
                            .addParams("accessToken", accessToken)
                            .build().execute(new CollectCallback(this));
                } else {
                    OkHttpUtils.post().url(ApiUrls.cancelCollectHotelUrl)
                            .tag(this)
                            .addParams("hotelId", hotel.getHotelId() + "")
                            .addParams("accessToken", accessToken)
                            .build().execute(new CancelCollectCallback(this));
                }
                break;
            case R.id.minsu_detail_aty_share:
                // The shared link uses the fixed literal as userId instead of this user's id, and
                // unlike the loaded page it gets no baseUrl prefix.
                String url = hotel.getHotelHtml() + "?userId=" + "101010101010" + "&hotelId=" + hotel.getHotelId();
                // The image list is split on "##" and only the first entry is shared. For example
                // "a.jpg##b.jpg" shares "a.jpg".
                new SharePopup(context, view, url, hotel.getHotelImage().split("##")[0], hotel.getHotelTitle(), getResources().getString(R.string.yiminsukande));
                break;
            case R.id.img_music:
                // no music for this hotel type
                if (mediaPlayer == null) {
                    break;
                }
                // Toggles playback. Pausing also stops the spinning icon.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    musicButton.clearAnimation();
                } else {
                    mediaPlayer.start();
                    // The rotation animation is loaded again on each start and set on the music
                    // icon before it runs.
                    rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.xuanzhuan);
                    musicButton.setAnimation(rotateAnimation);
                    musicButton.startAnimation(rotateAnimation);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pauses the WebView before destroying it. The field is then nulled so this activity holds
        // no reference to the destroyed view.
        webView.onPause();
        webView.destroy();
        webView = null;
        //释放、停止音乐
        if (mediaPlayer != null) {
            // Frees the player's native resources. It is only needed when a track was created for
            // this hotel type.
            mediaPlayer.release();
        }
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the music and the spinning icon whenever the screen leaves the foreground. A later
        // tap on the icon resumes playback.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            musicButton.clearAnimation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the pause from onPause. It has an effect only if the player is still playing by
        // the time onStop runs.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            musicButton.clearAnimation();
        }
    }
}
