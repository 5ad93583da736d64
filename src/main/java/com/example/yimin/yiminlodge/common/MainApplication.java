/*
 * Sets up process-wide services at startup. attachBaseContext installs MultiDex first. onCreate
 * then stores the application context, installs the shared OkHttp client, starts Fresco with a 5
 * MiB bitmap cache, configures the push and sharing SDKs and starts JPush. A static activity list
 * lets finishAllActivities close every activity still registered.
 */
package com.example.yimin.yiminlodge.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.umeng.socialize.PlatformConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;

import okhttp3.OkHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * MainApplication
 */
public class MainApplication extends Application {

    private static Context appContext;
    public Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Static and set only here, so getAppContext returns null if called before onCreate runs.
        appContext = getApplicationContext();

        try {
            // okHttpClient
            initHttpClient();
        } catch (IOException e) {
            // On failure the trace is printed and startup continues without installing the client,
            // while Fresco and the SDKs still start.
            e.printStackTrace();
        }

        // fresco
        initFresco();

        // 初始化第三方SDK
        initThirdPartySdks();

        JPushInterface.init(this);
    }

    private void initThirdPartySdks(){
        // 极光推送
        JPushInterface.setDebugMode(true);

        // 友盟
        PlatformConfig.setWeixin("", "");
        PlatformConfig.setQQZone("", "");
        PlatformConfig.setSinaWeibo("", "", "http://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setAlipay("");    // 支付宝
    }

    /**
     * Static. A duplicate add keeps two entries, removeActivity drops only the first, and
     * finishAllActivities does not empty the list.
     */
    private static ArrayList<Activity> activityStack = new ArrayList<>();

    public void addActivity(Activity activity){
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity){
        activityStack.remove(activity);
    }

    public static void finishAllActivities(){
        for(Activity activity : activityStack){
            if(activity != null){
                activity.finish();
            }
        }
    }

    /**
     * 初始化okhttpclient
     *
     * @throws IOException
     */
    private void initHttpClient() throws IOException {
        CookieJarImpl cookieJar = new CookieJarImpl(
                new PersistentCookieStore(getApplicationContext()));

        // Connect and read timeouts are 10000 ms, or 10 s each.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }


    /**
     * 初始化frsco
     */
    private void initFresco() {
        Fresco.initialize(this, buildImagePipelineConfig(this));
    }

    private ImagePipelineConfig buildImagePipelineConfig(Context context) {
        // Fresco reads these as cache bytes, cache entries, eviction-queue bytes, eviction-queue
        // entries and entry size. 5 MiB caps both byte limits, while Integer.MAX_VALUE leaves the
        // counts and the per-entry size unbounded.
        MemoryCacheParams cacheParams = new MemoryCacheParams(memoryCacheSize,
                Integer.MAX_VALUE, memoryCacheSize, Integer.MAX_VALUE,
                Integer.MAX_VALUE);
        MemoryCacheSupplier cacheSupplier = new MemoryCacheSupplier(this, cacheParams);
        ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(context);
        configBuilder.setBitmapMemoryCacheParamsSupplier(cacheSupplier);
        return configBuilder.build();
    }

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes. It is set at class load, so it is ready before onCreate
     * even though it is declared below.
     */
    private static int memoryCacheSize = 5 * 1024 * 1024;

    // 安装MultiDex
    @Override
    protected void attachBaseContext(Context base) {

        super.attachBaseContext(base);
        MultiDex.install(base);
    }
}
