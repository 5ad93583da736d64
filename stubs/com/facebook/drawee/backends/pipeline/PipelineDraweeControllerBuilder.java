/* Stand-in for Fresco's PipelineDraweeControllerBuilder (see Fresco.java): builds a controller that holds a URI. */
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.AbstractDraweeController;

public class PipelineDraweeControllerBuilder {
    private Uri uri;

    PipelineDraweeControllerBuilder() {
    }

    /* Animated images show their first frame only: BitmapFactory does not animate. */
    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlayAnimations) {
        return this;
    }

    public PipelineDraweeControllerBuilder setUri(String uriString) {
        uri = uriString == null ? null : Uri.parse(uriString);
        return this;
    }

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    public AbstractDraweeController build() {
        return new AbstractDraweeController(uri) {
        };
    }
}
