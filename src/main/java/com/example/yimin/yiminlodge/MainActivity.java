/*
 * Hosts the app's four-tab home screen: a ViewPager holding the home, find, story and mine
 * fragments, with tab views that switch pages and icons that follow the selected page. Tab clicks
 * go through TabClickListener and page swipes go through TabPageListener, and both reach back into
 * this activity's package-private icons and the static viewPager. On start it asks the server for
 * the latest version and hands the reply to VersionCallback, which may call showUpdateIfNeeded. It
 * also saves the JPush registration id and may register it with the server through
 * RegisterCallback. Two back presses within two seconds close every activity.
 */
package com.example.yimin.yiminlodge;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.common.MainApplication;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.bean.VersionBean;
import com.example.yimin.yiminlodge.ui.adapter.BaseFragmentPagerAdapter;
import com.example.yimin.yiminlodge.ui.booking.base.BaseFragment;
import com.example.yimin.yiminlodge.ui.activity.base.BasePageActivity;
import com.example.yimin.yiminlodge.ui.home.FindFragment;
import com.example.yimin.yiminlodge.ui.home.HomeFragment;
import com.example.yimin.yiminlodge.ui.home.MineFragment;
import com.example.yimin.yiminlodge.ui.home.StoryListFragment;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.PrefsUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页面
 *
 */
public class MainActivity extends BasePageActivity implements
        BaseFragment.FragmentCallback {



    /**
     * 最后一次点击返回按钮的时间
     */
    private long lastBackPressTime;

    /**
     * 精选标签
     */
    private RelativeLayout homeTab;
    /**
     * 发现标签
     */
    private RelativeLayout findTab;
    /**
     * 故事标签
     */
    private RelativeLayout storyTab;
    /**
     * 我的标签
     */
    private RelativeLayout mineTab;
    /**
     * 精选图片
     */
    ImageView homeIcon;
    /**
     * 发现图片
     */
    ImageView findIcon;


    /**
     * Static so TabClickListener can switch pages through MainActivity.viewPager; it is set in
     * initViews and overwritten by each new instance.
     */
    public static ViewPager viewPager;

    /**
     * 适配器
     */
    private BaseFragmentPagerAdapter tabAdapter;

    /**
     * 页面集合
     */
    private List<Fragment> fragments;
    /**
     * 精选页面
     */
    Fragment siftFragment;
    /**
     * 发现页面
     */
    private Fragment findFragment;
    /**
     * 故事页面
     */
    private Fragment storyFragment;
    /**
     * 我的页面
     */
    private Fragment myFragment;
    /**
     * Package-private, like homeIcon and findIcon, so the tab listeners can mark the selected tab.
     */
    ImageView mineIcon;
    ImageView storyIcon;
    /**
     * Holds the most recently created activity, set in initContentView.
     */
    public static MainActivity instance;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // context is set before anything else because fetchVersion below and the later init steps
        // read it.
        context = this;
        instance = this;
        setContentView(R.layout.activity_main);
        // The translucent status bar flag is only applied from KitKat on, so older devices keep
        // the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Runs once per activity creation; the reply arrives asynchronously in VersionCallback.
        fetchVersion();

    }


    @Override
    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.vp_main);

        homeTab = (RelativeLayout) findViewById(R.id.rl_chat);


        findTab = (RelativeLayout) findViewById(R.id.rl_contacts);


        storyTab = (RelativeLayout) findViewById(R.id.rl_friend);


        mineTab = (RelativeLayout) findViewById(R.id.rl_user);


        homeIcon = (ImageView) findViewById(R.id.iv_chat);
        findIcon = (ImageView) findViewById(R.id.iv_contacts);
        storyIcon = (ImageView) findViewById(R.id.iv_friend);
        mineIcon = (ImageView) findViewById(R.id.iv_user);


        // Page 0 is shown first, so its tab starts with the selected icon.
        homeIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.main_sift_select));

        /** 获取RegistrationId并保存 **/
        String registrationId = JPushInterface.getRegistrationID(this);
        AppUtils.savePhoneId(context, registrationId);
        Log.i("Jtf", "ud--" + registrationId);

        UserBean.User user = AppUtils.getUser(context);

        // The tuisong flag allows one push registration while logged out. With no logged-in user
        // and the flag at "2", the device is registered and the flag is set to "1" so later starts
        // skip it. A logged-in user resets the flag to "2", and RegisterCallback also resets it to
        // "2" on failure so the next start retries.
        if (user == null && AppUtils.getTuiSong(context).equals("2")) {
            registerPush(registrationId);
            AppUtils.saveTuiSong(context, "1");
            Log.e("aaa", "111");
        }
        if (user != null) {
            AppUtils.saveTuiSong(context, "2");
            Log.e("aaa", "222");
        }


    }

    @Override
    protected void initListeners() {
        homeTab.setOnClickListener(tabClickListener);
        findTab.setOnClickListener(tabClickListener);
        storyTab.setOnClickListener(tabClickListener);
        mineTab.setOnClickListener(tabClickListener);
        viewPager.setOnPageChangeListener(pageChangeListener);

    }

    @Override
    protected void initData() {
        FragmentManager fm = getSupportFragmentManager();
        // The order of this list fixes page indices 0 to 3, which TabClickListener and
        // TabPageListener hard-code for home, find, story and mine.
        fragments = new ArrayList<Fragment>();
        siftFragment = new HomeFragment(context, R.layout.fm_sift);
        findFragment = new FindFragment(context, R.layout.fm_find);
        storyFragment = new StoryListFragment(context, R.layout.fm_story);
        myFragment = new MineFragment(context, R.layout.fm_my);
        fragments.add(siftFragment);
        fragments.add(findFragment);
        fragments.add(storyFragment);
        fragments.add(myFragment);

        tabAdapter = new BaseFragmentPagerAdapter(fm, context, fragments);

        viewPager.setAdapter(tabAdapter);

    }

    @Override
    public void onCallback(Object... params) {


    }

    /**
     * Overrides the base class's two-argument hook with no action; results are handled in the
     * three-argument override below.
     */
    @Override
    protected void onActivityResult(int requestCode, Intent data) {

    }

    /**
     * 标签点击监听器
     */
    private View.OnClickListener tabClickListener = new TabClickListener(this);
    /**
     * 页面变更监听器
     */
    protected ViewPager.OnPageChangeListener pageChangeListener = new TabPageListener(this);


    // 重置所有标签图标
    final void resetTabIcons() {
        // Sets all four icons to their unselected drawables; callers then set one selected mipmap
        // icon.
        homeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.main_sift));
        findIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.main_find));
        storyIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.main_story));
        mineIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.main_my));
    }

    /**
     * 监听点击返回键试图退出程序
     */
    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press always shows the toast. For example, a
        // press at 10000 ms stores 10000. A second press at 11500 ms differs by 1500, which is not
        // above 2000, so every activity is finished. A second press at 12500 ms only repeats the
        // toast.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            ToastUtils.showToast(this, "再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            MainApplication.finishAllActivities();
            super.onBackPressed();
        }
    }

    VersionBean versionBean;
    /**
     * Passes the text of what-1 messages to the home fragment through MainHandler.
     */
    public Handler handler = new MainHandler(this);

    /**
     * Posts the access token to the update URL, tagged with the context; VersionCallback stores
     * the parsed reply in versionBean.
     */
    private void fetchVersion(){
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", "YOUR_ACCESS_TOKEN");
        com.zhy.http.okhttp.OkHttpUtils.post().url(ApiUrls.updateApkUrl).params(params).tag(context)
                .build().execute(new VersionCallback(this));

    }

    final void showUpdateIfNeeded(){
        if (versionBean != null) {
            // Versions are compared as integers after removing the dots: server "1.2.0" becomes
            // 120 and local "1.1.8" becomes 118, so 120 > 118 offers the update.
            int versionInt = Integer.parseInt(versionBean.getData().getAndroid_version().replace(".", ""));

            int localVersionInt = Integer.parseInt(AppUtils.getAppVersion(context).replace(".", ""));

            // The counter is read from preferences "versionInt" under key "versioncode" and
            // defaults to 0. The dialog appears only when the counter is 0 or a multiple of 3 (for
            // example 0, 3 or 6), and nothing here changes it.
            int launchCount = PrefsUtils.getInt(MainActivity.this, "versionInt",
                    "versioncode", 0);

            if (versionInt > localVersionInt) {
                if (launchCount==0 || launchCount%3==0){
                    Log.d("getVersion", localVersionInt + "----" + versionInt);
                    AppDialogs.showUpdateDialog(context, versionBean);
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng share API so share flows started from this screen
        // receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }






    /**
     * 客户端向平台注册推送
     *
     * @param deviceId
     */
    public void registerPush(String deviceId) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", "YOUR_ACCESS_TOKEN");
        params.put("phoneUserid", deviceId);
        // phoneName is the fixed prefix "Android--" followed by Build.MODEL.
        params.put("phoneName", "Android--" + Build.MODEL);
        // RegisterCallback only acts on failure, resetting the push flag so the next start
        // retries.
        com.zhy.http.okhttp.OkHttpUtils.post().url(ApiUrls.pushSystemMessageUrl).params(params).tag(context)
                .build()
                .execute(new RegisterCallback(this));
    }
}
