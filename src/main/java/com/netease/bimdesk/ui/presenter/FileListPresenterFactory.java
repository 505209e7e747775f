/*
 * Creates FileListPresenter objects for dependency injection: each get() goes through
 * createPresenter, which constructs a new presenter and lets the stored members injector set its
 * injected fields before returning it.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FileListPresenterFactory implements Factory<FileListPresenter> {
    /**
     * Holds the inverse of the class's desired assertion status, so the constructor's null check
     * only fires with assertions enabled.
     */
    private static final boolean assertionsDisabled = !FileListPresenterFactory.class.desiredAssertionStatus();
    private final MembersInjector<FileListPresenter> presenterProvider;

    public FileListPresenterFactory(MembersInjector<FileListPresenter> presenterProvider) {
        if (!assertionsDisabled && presenterProvider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = presenterProvider;
    }

    @Override
    public FileListPresenter get() {
        return createPresenter();
    }

    public FileListPresenter createPresenter() {
        return MembersInjectors.injectMembers(presenterProvider, new FileListPresenter());
    }

    public static Factory<FileListPresenter> create(MembersInjector<FileListPresenter> presenterProvider) {
        return new FileListPresenterFactory(presenterProvider);
    }

}
