/*
 * Fills the three dependency fields of an already built DataRepository from Dagger providers.
 * injectMembers sets all three after rejecting a null target, while each static helper sets one
 * field. The fields are assigned directly, so DataRepository must keep localStore, remoteApi and
 * prefs non-private within this package. Each assignment calls Provider.get() at that moment, so
 * whether instances are shared depends on the providers.
 */
package com.netease.bimdesk.data.inject;

import com.netease.bimdesk.data.inject.repository.BimDeskRemoteRepository;
import com.netease.bimdesk.data.inject.repository.DbDataStore;
import com.netease.bimdesk.data.inject.repository.UserPrefs;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApiMembersInjector implements MembersInjector<DataRepository> {
    private final Provider<DbDataStore> sessionStoreProvider;

    private final Provider<BimDeskRemoteRepository> repositoryProvider;

    private final Provider<UserPrefs> preferencesProvider;

    public ApiMembersInjector(Provider<DbDataStore> sessionStoreProvider, Provider<BimDeskRemoteRepository> repositoryProvider, Provider<UserPrefs> preferencesProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later at get().
        assert sessionStoreProvider != null;
        this.sessionStoreProvider = sessionStoreProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static MembersInjector<DataRepository> create(Provider<DbDataStore> sessionStoreProvider, Provider<BimDeskRemoteRepository> repositoryProvider, Provider<UserPrefs> preferencesProvider) {
        return new ApiMembersInjector(sessionStoreProvider, repositoryProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(DataRepository instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // If a provider throws, the fields assigned before it stay set and the later ones keep
        // their old values.
        instance.localStore = sessionStoreProvider.get();
        instance.remoteApi = repositoryProvider.get();
        instance.prefs = preferencesProvider.get();
    }

    /**
     * Unlike injectMembers, this has no explicit null check, so a null instance fails with a plain
     * NullPointerException on the assignment.
     */
    public static void injectSessionStore(DataRepository instance, Provider<DbDataStore> sessionStoreProvider) {
        instance.localStore = sessionStoreProvider.get();
    }

    public static void injectRepository(DataRepository instance, Provider<BimDeskRemoteRepository> repositoryProvider) {
        instance.remoteApi = repositoryProvider.get();
    }

    public static void injectPreferences(DataRepository instance, Provider<UserPrefs> preferencesProvider) {
        instance.prefs = preferencesProvider.get();
    }
}
