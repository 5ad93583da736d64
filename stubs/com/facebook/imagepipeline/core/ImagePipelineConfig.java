/* Stand-in for Fresco's ImagePipelineConfig (see Fresco.java). */
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class ImagePipelineConfig {
    private final Context context;
    private final Supplier<MemoryCacheParams> bitmapMemoryCacheParamsSupplier;

    private ImagePipelineConfig(Builder builder) {
        context = builder.context;
        bitmapMemoryCacheParamsSupplier = builder.bitmapMemoryCacheParamsSupplier;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public Context getContext() {
        return context;
    }

    public Supplier<MemoryCacheParams> getBitmapMemoryCacheParamsSupplier() {
        return bitmapMemoryCacheParamsSupplier;
    }

    public static class Builder {
        private final Context context;
        private Supplier<MemoryCacheParams> bitmapMemoryCacheParamsSupplier;

        private Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setBitmapMemoryCacheParamsSupplier(Supplier<MemoryCacheParams> supplier) {
            bitmapMemoryCacheParamsSupplier = supplier;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
