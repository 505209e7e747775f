/*
 * Builds a new FlatTileLoader on every get(), reading the OkHttp client and Context from the
 * providers at that moment rather than at construction. create() wraps the constructor.
 */
package com.netease.bimdesk.ui.flat;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FlatTileLoaderFactory implements Factory<FlatTileLoader> {
    private final Provider<OkHttpClient> clientProvider;

    private final Provider<Context> contextProvider;

    public FlatTileLoaderFactory(
            Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider surfaces
        // as a NullPointerException in get().
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public FlatTileLoader get() {
        return new FlatTileLoader(
                clientProvider.get(), contextProvider.get());
    }

    public static Factory<FlatTileLoader> create(
            Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
        return new FlatTileLoaderFactory(clientProvider, contextProvider);
    }
}
