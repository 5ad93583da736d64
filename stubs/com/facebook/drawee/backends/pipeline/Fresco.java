/*
 * Stand-in for Fresco (com.facebook.fresco), which is served but cannot run on this platform
 * (it needs a framework class that SDK 35 no longer has): only the members this app calls.
 * initialize keeps the app's pipeline configuration.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {
    private static ImagePipelineConfig config;

    public static void initialize(Context context, ImagePipelineConfig imagePipelineConfig) {
        config = imagePipelineConfig != null ? imagePipelineConfig
                : ImagePipelineConfig.newBuilder(context).build();
    }

}
