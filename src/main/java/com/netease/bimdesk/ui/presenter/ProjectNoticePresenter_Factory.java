/*
 * Produces ProjectNoticePresenter objects for Dagger: each get call creates a fresh presenter with
 * the no-argument constructor and runs the stored members injector on it, so no two callers share
 * an instance.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProjectNoticePresenter_Factory implements Factory<ProjectNoticePresenter> {
    private final MembersInjector<ProjectNoticePresenter> membersInjector;

    public ProjectNoticePresenter_Factory(MembersInjector<ProjectNoticePresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ProjectNoticePresenter get() {
        // The returned object is the one just built, now with its fields injected.
        return MembersInjectors.injectMembers(membersInjector, new ProjectNoticePresenter());
    }

    public static Factory<ProjectNoticePresenter> create(
            MembersInjector<ProjectNoticePresenter> membersInjector) {
        return new ProjectNoticePresenter_Factory(membersInjector);
    }
}
