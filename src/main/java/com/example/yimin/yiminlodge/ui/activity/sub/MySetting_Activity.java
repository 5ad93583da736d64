/*
 * Settings screen for feedback, the version check, cache size and clearing, password change and
 * logout. initContentView loads the stored user and starts a version request whose callback
 * receives this activity; the update row reads versionBean and shows a load-failure toast while it
 * is null. initViews shows or hides rows by login state. onClick routes each row to its screen or
 * dialog; logout clears the stored user, revokes third-party logins and closes the screen.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.bean.VersionBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.ui.home.MineFragment;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

/**
 * 我的设置
 */
public class MySetting_Activity extends BaseActivity implements View.OnClickListener {
    private TextView txtVersion;
    private TextView txtCache;
    private LinearLayout linearShard;
    private LinearLayout linearVersionChange;
    private LinearLayout linearChangePass;
    private LinearLayout linearClear;
    private LinearLayout linearLogout;
    private UserBean.User user;
    private RelativeLayout relativeLayout;
    /**
     * The same listener is passed to each of the four deleteOauth calls on logout.
     */
    UMAuthListener authListener = new ShareAuthListener(MySetting_Activity.this);
    /**
     * Null until the version response has been stored; the update row checks it before use.
     */
    VersionBean versionBean;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        context = this;
        setContentView(R.layout.activity_my_setting);
        setTitleBar(getResources().getString(R.string.shezhi), null);

        user = AppUtils.getUser(context);
        // Started before the views are bound, so the response may arrive while the screen is still
        // being built.
        fetchVersionInfo();
    }

    @Override
    protected void initViews() {
        linearShard = (LinearLayout) findViewById(R.id.linear_shard);//意见反馈;
        linearShard.setOnClickListener(this);
        linearVersionChange = (LinearLayout) findViewById(R.id.linear_versionChange);//版本更新;
        linearVersionChange.setOnClickListener(this);
        linearChangePass = (LinearLayout) findViewById(R.id.linear_changPass);//修改密码;
        linearChangePass.setOnClickListener(this);
        linearClear = (LinearLayout) findViewById(R.id.linear_clear);//清除缓存;
        linearClear.setOnClickListener(this);
        linearLogout = (LinearLayout) findViewById(R.id.linear_tui);//退出登录;
        linearLogout.setOnClickListener(this);
        // The logout row is shown only when a user is stored.
        if (AppUtils.getUser(context) != null) {
            linearLogout.setVisibility(View.VISIBLE);
        } else {
            linearLogout.setVisibility(View.GONE);
        }
        txtVersion = (TextView) findViewById(R.id.txt_version);
        txtVersion.setText("当前版本号：" + AppUtils.getAppVersion(context));
        txtCache = (TextView) findViewById(R.id.txt_cache);
        // Fresco's main disk cache is trimmed to its minimum before it is measured, so the size
        // shown is the size after trimming.
        Fresco.getImagePipelineFactory().getMainFileCache().trimToMinimum();
        long cacheSize = Fresco.getImagePipelineFactory().getMainFileCache().getSize();
        txtCache.setText(AppUtils.formatFileSize(cacheSize));
        // The password row is hidden both when no one is logged in and when the logged-in user has
        // no registered phone number.
        if (user == null) {
            linearChangePass.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(user.getRegisterPhoneNum())) {
            linearChangePass.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_shard:
                // A logged-out user gets a hint toast and a login dialog; otherwise the feedback
                // screen opens with its title passed as the "title" extra.
                if (user == null) {
                    ToastUtils.showLongToast(context, "请登录后留下您宝贵的意见");
                    AppDialogs.createLoginDialog(context).show();
                } else {
                    Intent i = new Intent(context, MyIdea_Activity.class);
                    i.putExtra("title", getResources().getString(R.string.yiJianFan));
                    startActivity(i);
                }
                //意见反馈;
                break;
            case R.id.linear_versionChange:
                //版本更新;
                if (versionBean != null) {
                    // Versions are compared as integers after removing the dots. For example,
                    // "1.0.3" becomes 103 and "1.0.2" becomes 102, so 103 > 102 shows the update
                    // dialog. A version containing any non-digit other than dots makes parseInt
                    // throw.
                    int latestVersion = Integer.parseInt(versionBean.getData().getAndroid_version().replace(".", ""));
                    int version = Integer.parseInt(AppUtils.getAppVersion(context).replace(".", ""));
                    if (latestVersion > version) {
                        AppDialogs.showUpdateDialog(context, versionBean);
                    } else {
                        ToastUtils.showToast(context, getResources().getString(R.string.yijingshizuixin));
                    }
                } else {
                    ToastUtils.showToast(context, getResources().getString(R.string.jiazaishibai));
                }


                break;
            case R.id.linear_clear:
                //清除缓存;

                if (("" + txtCache.getText()).equals("0kb")) {
                    ToastUtils.showToast(context, getResources().getString(R.string.meiyouyaoqingchu));
                } else {

                    AppDialogs.showQuedingDialog(context, "" + txtCache.getText(), txtCache);
                }
                break;
            case R.id.linear_changPass:
                //修改密码;
                if (AppUtils.getUser(context) == null) {
                    AppDialogs.showCollectConfirmDialog(context);
                } else {
                    openActivity(MyChangePass_Activity.class, null);
                }

                break;
            case R.id.linear_tui:
                //退出登录;

                AppUtils.removeUser(context);
                MineFragment.refreshUserInfo();
                finish();
                UMShareAPI.get(context).deleteOauth(context, SHARE_MEDIA.WEIXIN, authListener);
                UMShareAPI.get(context).deleteOauth(context, SHARE_MEDIA.QQ, authListener);
                UMShareAPI.get(context).deleteOauth(context, SHARE_MEDIA.SINA, authListener);
                UMShareAPI.get(context).deleteOauth(context, SHARE_MEDIA.ALIPAY, authListener);
                ToastUtils.showToast(context, getResources().getString(R.string.gongxinintuichu));
                break;
        }
    }

    /**
     * 获取版本信息
     */
    private void fetchVersionInfo() {
        HashMap<String, String> params = new HashMap<>();
        // A fixed accessToken is sent rather than the user's, so the request does not depend on a
        // stored user, which may be null here.
        params.put("accessToken", "101010101010");
        OkHttpUtils.post().url(ApiUrls.updateApkUrl).params(params).tag(context).build().execute(new VersionCallback(this));
    }
}
