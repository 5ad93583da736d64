/*
 * Stand-in for UMeng social's PlatformConfig (com.umeng.socialize), a sign-in and share service
 * that can't be had here: only the members this app calls. No platform is reached, so the keys
 * are not needed.
 */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setAlipay(String appId) {
    }
}
