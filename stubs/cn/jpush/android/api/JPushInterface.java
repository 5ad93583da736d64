/*
 * Stand-in for JPush (cn.jpush.android.api), a push service that no registry serves:
 * only the members this app calls. init starts nothing remote; it keeps the application.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static Context appContext;
    private static boolean debugMode;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
