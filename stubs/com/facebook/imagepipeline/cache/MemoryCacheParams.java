/*
 * Stand-in for Fresco's MemoryCacheParams (see Fresco.java): the limits of the bitmap memory cache,
 * which the stand-in does not keep (images are cached on disk only).
 */
package com.facebook.imagepipeline.cache;

public class MemoryCacheParams {

    public MemoryCacheParams(int maxCacheSize, int maxCacheEntries, int maxEvictionQueueSize,
                             int maxEvictionQueueEntries, int maxCacheEntrySize) {
    }
}
