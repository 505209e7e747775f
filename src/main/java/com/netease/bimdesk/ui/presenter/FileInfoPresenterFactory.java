/*
 * Supplies FileInfoPresenter instances on demand: get() delegates to createPresenter, which builds
 * a new presenter with its no-argument constructor and runs the stored members injector on it
 * before returning it, so every call yields a distinct, injected object.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FileInfoPresenterFactory implements Factory<FileInfoPresenter> {
    /**
     * True when assertions are off for this class, in which case the constructor skips its null
     * check.
     */
    private static final boolean assertionsDisabled = !FileInfoPresenterFactory.class.desiredAssertionStatus();
    private final MembersInjector<FileInfoPresenter> presenterProvider;

    public FileInfoPresenterFactory(MembersInjector<FileInfoPresenter> presenterProvider) {
        if (!assertionsDisabled && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
    }

    @Override
    public FileInfoPresenter get() {
        return createPresenter();
    }

    public FileInfoPresenter createPresenter() {
        return MembersInjectors.injectMembers(presenterProvider, new FileInfoPresenter());
    }

    public static Factory<FileInfoPresenter> create(MembersInjector<FileInfoPresenter> presenterProvider) {
        return new FileInfoPresenterFactory(presenterProvider);
    }

}
