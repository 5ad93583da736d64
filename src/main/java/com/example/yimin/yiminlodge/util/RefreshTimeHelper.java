/*
 * Formats times for the pull-to-refresh header as zero-padded month-day hour:minute in the default
 * time zone.
 */
package com.example.yimin.yiminlodge.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下拉刷新头部显示的时间
 */
public class RefreshTimeHelper {

    /**
     * Captured once, when the class is first initialized, and then fixed for the rest of the
     * process.
     */
    private static final long loginTime = System.currentTimeMillis();

    // 本次刷新的时间
    public static String getLastUpdateTime() {
        return format(System.currentTimeMillis());
    }

    // 本次打开应用的时间
    public static String getLastLoginTime() {
        return format(loginTime);
    }

    private static String format(long time) {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(time));
    }
}
