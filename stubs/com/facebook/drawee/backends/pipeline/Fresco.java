/*
 * Stand-in for Fresco (com.facebook.fresco), which is served but cannot run on this platform
 * (it needs a framework class that SDK 35 no longer has): only the members this app calls.
 * initialize keeps the app's pipeline configuration, whose context gives the disk cache's
 * directory; SimpleDraweeView does the loading (see there).
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class Fresco {
    private static ImagePipelineFactory imagePipelineFactory;

    public static void initialize(Context context, ImagePipelineConfig imagePipelineConfig) {
        ImagePipelineConfig config = imagePipelineConfig != null ? imagePipelineConfig
                : ImagePipelineConfig.newBuilder(context).build();
        imagePipelineFactory = new ImagePipelineFactory(config);
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }

    public static ImagePipelineFactory getImagePipelineFactory() {
        if (imagePipelineFactory == null) {
            throw new IllegalStateException("Fresco.initialize has not been called");
        }
        return imagePipelineFactory;
    }
}
