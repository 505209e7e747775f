package com.netease.bimdesk.data.net;

import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;

/**
 * The image pipeline's cache key factory (Fresco's default keys).
 */
public class BimCacheKeyFactory extends DefaultCacheKeyFactory {
    private static BimCacheKeyFactory instance;

    public static synchronized BimCacheKeyFactory getInstance() {
        if (instance == null) {
            instance = new BimCacheKeyFactory();
        }
        return instance;
    }
}
