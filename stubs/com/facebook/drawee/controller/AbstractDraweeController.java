/* Stand-in for Fresco's AbstractDraweeController (see Fresco.java): the URI a SimpleDraweeView is to show. */
package com.facebook.drawee.controller;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;

public abstract class AbstractDraweeController implements DraweeController {
    private final Uri uri;

    protected AbstractDraweeController(Uri uri) {
        this.uri = uri;
    }

    /* Read by SimpleDraweeView.setController. */
    public Uri getUri() {
        return uri;
    }
}
