/*
 * Dagger factory that returns a fresh ViewCacheStore on every get() call, after running member
 * injection on it; the store takes no constructor arguments.
 */
package com.netease.bimdesk.data.inject.repository;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ViewCacheStoreFactory implements Factory<ViewCacheStore> {
    private final MembersInjector<ViewCacheStore> viewCacheStoreProvider;

    public ViewCacheStoreFactory(MembersInjector<ViewCacheStore> viewCacheStoreProvider) {
        // Checked only when assertions are enabled.
        assert viewCacheStoreProvider != null;
        this.viewCacheStoreProvider = viewCacheStoreProvider;
    }

    @Override
    public ViewCacheStore get() {
        return MembersInjectors.injectMembers(viewCacheStoreProvider, new ViewCacheStore());
    }

    /**
     * Static shortcut for the constructor.
     */
    public static Factory<ViewCacheStore> create(MembersInjector<ViewCacheStore> viewCacheStoreProvider) {
        return new ViewCacheStoreFactory(viewCacheStoreProvider);
    }
}
