/*
 * Hands Fresco the MemoryCacheParams given at construction. get returns that same instance on
 * every call, so the cache limits stay fixed for the life of the process.
 */
package com.example.yimin.yiminlodge.common;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * 提供Fresco位图内存缓存参数
 */
class MemoryCacheSupplier implements Supplier<MemoryCacheParams> {

    final MainApplication application;

    final MemoryCacheParams cacheParams;

    MemoryCacheSupplier(MainApplication application,
                               MemoryCacheParams cacheParams) {
        this.application = application;
        this.cacheParams = cacheParams;
    }

    @Override
    public MemoryCacheParams get() {
        return getParams();
    }

    public MemoryCacheParams getParams() {
        return cacheParams;
    }
}
