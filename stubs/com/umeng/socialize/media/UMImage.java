/* Stand-in for UMeng social's UMImage (see ShareAction.java): a share thumbnail, from an app resource or an image URL. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;
    private final String url;

    public UMImage(Context context, int resId) {
        this.resId = resId;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
        this.url = url;
    }

    /* The image URL, or null for a resource. */
    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return url != null ? url : "res:" + resId;
    }
}
