/*
 * Stand-in for UMeng social's UMShareAPI (com.umeng.socialize), a sign-in and share service that
 * can't be had here: only the members this app calls. No platform is reached: getPlatformInfo
 * answers onCancel (after onStart), on the main thread, unless a test has given that platform a
 * profile with setPlatformProfile, in which case it answers onComplete with that profile.
 * deleteOauth forgets the platform's profile and answers onComplete.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static final Map<SHARE_MEDIA, Map<String, String>> profiles =
            new EnumMap<SHARE_MEDIA, Map<String, String>>(SHARE_MEDIA.class);
    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /*
     * Test hook: the profile the next sign-ins with platform answer (keys as the app reads them:
     * "uid", "name", "profile_image_url"); null forgets it.
     */
    public static void setPlatformProfile(SHARE_MEDIA platform, Map<String, String> profile) {
        synchronized (profiles) {
            if (profile == null) {
                profiles.remove(platform);
            } else {
                profiles.put(platform, new HashMap<String, String>(profile));
            }
        }
    }

    /**
     * The activity goes unused in this stub, which only answers from the profiles set by the test
     * hook. The real UMShareAPI uses the activity to open the platform's sign-in, and answers
     * after the user comes back.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile;
        synchronized (profiles) {
            Map<String, String> known = profiles.get(platform);
            profile = known == null ? null : new HashMap<String, String>(known);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onStart(platform);
                if (profile == null) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                } else {
                    listener.onComplete(platform, ACTION_GET_PROFILE, profile);
                }
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        setPlatformProfile(platform, null);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap());
            }
        });
    }

    /* Nothing is waiting for an activity result: every answer above is given directly. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
