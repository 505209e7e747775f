/*
 * Produces ProjectRecordPresenter objects for Dagger: each get call constructs a new presenter
 * with the no-argument constructor and applies the stored members injector to it before handing it
 * back, so callers never share one.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProjectRecordPresenter_Factory implements Factory<ProjectRecordPresenter> {
    private final MembersInjector<ProjectRecordPresenter> membersInjector;

    public ProjectRecordPresenter_Factory(MembersInjector<ProjectRecordPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ProjectRecordPresenter get() {
        // The presenter passed in is the one returned, after injection.
        return MembersInjectors.injectMembers(membersInjector, new ProjectRecordPresenter());
    }

    public static Factory<ProjectRecordPresenter> create(
            MembersInjector<ProjectRecordPresenter> membersInjector) {
        return new ProjectRecordPresenter_Factory(membersInjector);
    }
}
