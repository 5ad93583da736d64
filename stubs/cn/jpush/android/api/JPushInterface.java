/*
 * Stand-in for JPush (cn.jpush.android.api), a push service that no registry serves:
 * only the members this app calls. init and setDebugMode start nothing: there is no push server here.
 * getRegistrationID answers an id made once per install (random hex, kept in SharedPreferences).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            byte[] bytes = new byte[10];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            id = hex.toString();
            prefs.edit().putString(KEY_REGISTRATION_ID, id).commit();
        }
        return id;
    }
}
