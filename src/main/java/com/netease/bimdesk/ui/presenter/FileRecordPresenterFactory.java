/*
 * Supplies FileRecordPresenter instances: each get() or createPresenter() call constructs a new
 * presenter and runs it through the stored MembersInjector, so the fragment and record use case
 * are set before it is returned.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class FileRecordPresenterFactory implements Factory {

    @Override
    public Object get(){
        return createPresenter();
    }

    public FileRecordPresenterFactory(MembersInjector<FileRecordPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    private final MembersInjector<FileRecordPresenter> membersInjector;

    public FileRecordPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new FileRecordPresenter());
    }

    /**
     * Static entry point matching the constructor; it keeps no state beyond the injector.
     */
    public static Factory<FileRecordPresenter> create(
            MembersInjector<FileRecordPresenter> membersInjector) {
        return new FileRecordPresenterFactory(membersInjector);
    }
}
