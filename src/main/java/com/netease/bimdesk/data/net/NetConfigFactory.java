/*
 * Builds a NetConfig around the client that the injected provider returns.
 */
package com.netease.bimdesk.data.net;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetConfigFactory implements Factory<NetConfig> {
    private final Provider<OkHttpClient> clientProvider;

    public NetConfigFactory(Provider<OkHttpClient> clientProvider) {
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public NetConfig get() {
        // Each call makes a new NetConfig with its own Retrofit and its own token field, so a
        // token set on one instance is not seen by another.
        return new NetConfig(clientProvider.get());
    }

    public static Factory<NetConfig> create(Provider<OkHttpClient> clientProvider) {
        return new NetConfigFactory(clientProvider);
    }
}
