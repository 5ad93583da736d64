/*
 * Stand-in for UMeng social's PlatformConfig (com.umeng.socialize), a sign-in and share service
 * that can't be had here: only the members this app calls. It keeps each platform's keys.
 */
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String[]> configs = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        configs.put("WEIXIN", new String[]{appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        configs.put("QQ", new String[]{appId, appKey});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        configs.put("SINA", new String[]{appKey, appSecret, redirectUrl});
    }

    public static void setAlipay(String appId) {
        configs.put("ALIPAY", new String[]{appId});
    }
}
