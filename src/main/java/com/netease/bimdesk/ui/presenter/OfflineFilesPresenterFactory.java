/*
 * Produces OfflineFilesPresenter instances for the injection graph: get() and createPresenter both
 * return a new presenter whose public injected fields have been set by the stored members
 * injector, so no two calls share an instance.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OfflineFilesPresenterFactory implements Factory<OfflineFilesPresenter> {
    /**
     * Computed once at class load; when true, the constructor accepts a null injector without
     * complaint.
     */
    private static final boolean assertionsDisabled = !OfflineFilesPresenterFactory.class.desiredAssertionStatus();
    private final MembersInjector<OfflineFilesPresenter> presenterProvider;

    public OfflineFilesPresenterFactory(MembersInjector<OfflineFilesPresenter> presenterProvider) {
        if (!assertionsDisabled && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
    }

    @Override
    public OfflineFilesPresenter get() {
        return createPresenter();
    }

    public OfflineFilesPresenter createPresenter() {
        return MembersInjectors.injectMembers(presenterProvider, new OfflineFilesPresenter());
    }

    public static Factory<OfflineFilesPresenter> create(MembersInjector<OfflineFilesPresenter> presenterProvider) {
        return new OfflineFilesPresenterFactory(presenterProvider);
    }

}
