/* Stand-in for Fresco's ImagePipelineFactory (see Fresco.java): gives the disk cache of downloaded images. */
package com.facebook.imagepipeline.core;

import com.facebook.cache.disk.FileCache;

public class ImagePipelineFactory {
    private final FileCache mainFileCache;

    public ImagePipelineFactory(ImagePipelineConfig config) {
        mainFileCache = FileCache.forContext(config.getContext());
    }

    public FileCache getMainFileCache() {
        return mainFileCache;
    }
}
