/*
 * Stand-in for UMeng social's ShareAction (see UMShareAPI.java): only the members this app calls.
 * No platform is reached: share() records what would have been shared (read by tests through
 * shared(), emptied by clearShared()) and answers the listener onStart then onResult, on the
 * main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    /* One recorded share. */
    public static final class Shared {
        public final SHARE_MEDIA platform;
        public final String text;
        public final String url;
        public final String title;
        public final String description;
        public final UMImage thumb;

        Shared(SHARE_MEDIA platform, String text, UMWeb web) {
            this.platform = platform;
            this.text = text;
            this.url = web == null ? null : web.getUrl();
            this.title = web == null ? null : web.getTitle();
            this.description = web == null ? null : web.getDescription();
            this.thumb = web == null ? null : web.getThumb();
        }

        @Override
        public String toString() {
            return "Shared{" + platform + ", text=" + text + ", url=" + url + ", title=" + title
                    + ", description=" + description + ", thumb=" + thumb + "}";
        }
    }

    private static final List<Shared> shares = new ArrayList<Shared>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Activity activity;
    private String text;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /* Test hook: the shares made so far, oldest first. */
    public static List<Shared> shared() {
        synchronized (shares) {
            return new ArrayList<Shared>(shares);
        }
    }

    /* Test hook: forgets the recorded shares. */
    public static void clearShared() {
        synchronized (shares) {
            shares.clear();
        }
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        synchronized (shares) {
            shares.add(new Shared(platform, text, media));
        }
        final SHARE_MEDIA sharedPlatform = platform;
        final UMShareListener listener = callback;
        if (listener == null) return;
        // Every share here succeeds: UMeng also calls onError or onCancel, which never come.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(sharedPlatform);
                listener.onResult(sharedPlatform);
            }
        });
    }
}
