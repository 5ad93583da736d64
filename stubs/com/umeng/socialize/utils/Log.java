/* Stand-in for UMeng social's log helper (see UMShareAPI.java): writes to android.util.Log. */
package com.umeng.socialize.utils;

public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
