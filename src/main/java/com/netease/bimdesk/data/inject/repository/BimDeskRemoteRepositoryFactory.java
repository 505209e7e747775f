/*
 * Dagger factory that builds a new BimDeskRemoteRepository on each get() call. It passes in one
 * ApiServiceFactory and two Retrofit instances taken from its providers. The two Retrofit
 * providers share a type, so the constructor order decides which becomes the BimServer client and
 * which becomes the download client.
 */
package com.netease.bimdesk.data.inject.repository;

import com.netease.bimdesk.data.net.ApiServiceFactory;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BimDeskRemoteRepositoryFactory implements Factory<BimDeskRemoteRepository> {
    private final Provider<ApiServiceFactory> serviceFactoryProvider;
    private final Provider<Retrofit> bimServerRetrofitProvider;
    private final Provider<Retrofit> downloadRetrofitProvider;

    public BimDeskRemoteRepositoryFactory(Provider<ApiServiceFactory> serviceFactoryProvider, Provider<Retrofit> bimServerRetrofitProvider, Provider<Retrofit> downloadRetrofitProvider) {
        assert serviceFactoryProvider != null;
        this.serviceFactoryProvider = serviceFactoryProvider;
        assert bimServerRetrofitProvider != null;
        this.bimServerRetrofitProvider = bimServerRetrofitProvider;
        assert downloadRetrofitProvider != null;
        this.downloadRetrofitProvider = downloadRetrofitProvider;
    }

    @Override
    public BimDeskRemoteRepository get() {
        // Providers are read in constructor order: the service factory, then the BimServer
        // Retrofit, then the download Retrofit. Swapping the last two would send BimServer JSON
        // calls through the download client.
        return new BimDeskRemoteRepository(serviceFactoryProvider.get(), bimServerRetrofitProvider.get(), downloadRetrofitProvider.get());
    }

    public static Factory<BimDeskRemoteRepository> create(Provider<ApiServiceFactory> serviceFactoryProvider, Provider<Retrofit> bimServerRetrofitProvider, Provider<Retrofit> downloadRetrofitProvider) {
        return new BimDeskRemoteRepositoryFactory(serviceFactoryProvider, bimServerRetrofitProvider, downloadRetrofitProvider);
    }
}
