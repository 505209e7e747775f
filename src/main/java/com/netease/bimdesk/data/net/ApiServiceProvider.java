/*
 * Factory that builds a new ApiService around whatever OkHttpClient the client provider returns.
 */
package com.netease.bimdesk.data.net;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceProvider implements Factory<ApiService> {
    private final Provider<OkHttpClient> clientProvider;

    public ApiServiceProvider(Provider<OkHttpClient> clientProvider) {
        // This check runs only when assertions are enabled. Otherwise a null provider is stored
        // and fails on the first get.
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public ApiService get() {
        // Each call yields a new ApiService; whether the client is shared depends on the provider.
        return new ApiService(clientProvider.get());
    }

    public static Factory<ApiService> create(Provider<OkHttpClient> clientProvider) {
        return new ApiServiceProvider(clientProvider);
    }
}
