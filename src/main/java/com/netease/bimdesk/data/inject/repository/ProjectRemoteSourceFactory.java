/*
 * Dagger factory that builds a new ProjectRemoteSource on every get() call. It pulls the HTTP
 * engine and both Retrofit instances from their providers at that moment, then runs member
 * injection on the new object. The constructor only stores the four providers, and the static
 * create method is a shortcut for it.
 */
package com.netease.bimdesk.data.inject.repository;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.netease.bimdesk.data.net.ApiServiceFactory;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ProjectRemoteSourceFactory implements Factory<ProjectRemoteSource> {
    private final MembersInjector<ProjectRemoteSource> instanceProvider;
    private final Provider<ApiServiceFactory> httpEngineProvider;
    private final Provider<Retrofit> bimServerProvider;
    private final Provider<Retrofit> bimServerDownloadProvider;

    public ProjectRemoteSourceFactory(MembersInjector<ProjectRemoteSource> instanceProvider,
                                      Provider<ApiServiceFactory> httpEngineProvider, Provider<Retrofit> bimServerProvider,
                                      Provider<Retrofit> bimServerDownloadProvider) {
        // These asserts fire only when the JVM runs with assertions enabled; otherwise a null
        // provider is stored and fails later, in get().
        assert instanceProvider != null;
        this.instanceProvider = instanceProvider;
        assert httpEngineProvider != null;
        this.httpEngineProvider = httpEngineProvider;
        assert bimServerProvider != null;
        this.bimServerProvider = bimServerProvider;
        assert bimServerDownloadProvider != null;
        this.bimServerDownloadProvider = bimServerDownloadProvider;
    }

    @Override
    public ProjectRemoteSource get() {
        // The object is constructed first, so its constructor dependencies exist before
        // injectMembers fills any injected fields or methods.
        return MembersInjectors
                .injectMembers(
                        instanceProvider,
                        new ProjectRemoteSource(
                                httpEngineProvider.get(), bimServerProvider.get(), bimServerDownloadProvider.get()));
    }

    public static Factory<ProjectRemoteSource> create(MembersInjector<ProjectRemoteSource> instanceProvider,
                                                      Provider<ApiServiceFactory> httpEngineProvider, Provider<Retrofit> bimServerProvider,
                                                      Provider<Retrofit> bimServerDownloadProvider) {
        return new ProjectRemoteSourceFactory(
                instanceProvider, httpEngineProvider, bimServerProvider, bimServerDownloadProvider);
    }
}
