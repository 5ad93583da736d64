/*
 * Builds the JPush message permission name by appending a fixed suffix to the application id.
 */
package com.example.yimin.yiminlodge;

/**
 * 极光推送权限
 */
public final class AppPermissions {
    public static final class JPushPermissions {
        public static final String MESSAGE_PERMISSION = BuildConfig.APPLICATION_ID + ".permission.JPUSH_MESSAGE";
    }
}
