/* Stand-in for Fresco's ImagePipelineConfig (see Fresco.java): the context the disk cache lives in. */
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class ImagePipelineConfig {
    private final Context context;

    private ImagePipelineConfig(Context context) {
        this.context = context;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /** The stand-in keeps no bitmap memory cache, so the limits are not used. */
        public Builder setBitmapMemoryCacheParamsSupplier(Supplier<MemoryCacheParams> supplier) {
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(context);
        }
    }
}
