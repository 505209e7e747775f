/*
 * Wraps OkHttp's disk cache so it can be passed where an InternalCache is required. The
 * constructor builds a Cache and pulls its private internalCache field by reflection. Every
 * interface method then forwards to that view unchanged.
 */
package com.netease.bimdesk.data.net;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Cache;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.CacheStrategy;
import okhttp3.internal.cache.InternalCache;

/**
 * OkHttp's disk cache in directory with maxSize bytes, handed to the client as its InternalCache.
 * okhttp3.Cache keeps its InternalCache view package-private, so it is read reflectively.
 */
public class BimOkHttpCache implements InternalCache {
    private final InternalCache cache;

    public BimOkHttpCache(File directory, long maxSize) {
        try {
            // This relies on okhttp3.Cache declaring a field named internalCache. If the field is
            // absent or inaccessible, the constructor throws IllegalStateException.
            Field field = Cache.class.getDeclaredField("internalCache");
            field.setAccessible(true);
            // Only the view is kept, and the Cache object itself is not referenced here. Its own
            // methods, such as close or flush, are therefore not reachable through this class.
            cache = (InternalCache) field.get(new Cache(directory, maxSize));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Response get(Request request) throws IOException {
        return cache.get(request);
    }

    @Override
    public CacheRequest put(Response response) throws IOException {
        return cache.put(response);
    }

    @Override
    public void remove(Request request) throws IOException {
        cache.remove(request);
    }

    @Override
    public void update(Response cached, Response network) {
        cache.update(cached, network);
    }

    @Override
    public void trackConditionalCacheHit() {
        cache.trackConditionalCacheHit();
    }

    @Override
    public void trackResponse(CacheStrategy cacheStrategy) {
        cache.trackResponse(cacheStrategy);
    }
}
