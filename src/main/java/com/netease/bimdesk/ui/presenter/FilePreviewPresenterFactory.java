/*
 * Supplies FilePreviewPresenter instances: each get() or createPresenter() call builds a new
 * presenter and passes it through the stored MembersInjector, so the returned object already has
 * its view and use cases assigned.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class FilePreviewPresenterFactory implements Factory {

    @Override
    public Object get(){
        return createPresenter();
    }

    public FilePreviewPresenterFactory(MembersInjector<FilePreviewPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    private final MembersInjector<FilePreviewPresenter> membersInjector;

    public FilePreviewPresenter createPresenter() {
        // Nothing is cached, so two calls never return the same presenter.
        return MembersInjectors.injectMembers(membersInjector, new FilePreviewPresenter());
    }

    public static Factory<FilePreviewPresenter> create(
            MembersInjector<FilePreviewPresenter> membersInjector) {
        return new FilePreviewPresenterFactory(membersInjector);
    }
}
