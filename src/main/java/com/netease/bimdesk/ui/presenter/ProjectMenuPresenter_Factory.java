/*
 * Produces ProjectMenuPresenter objects for Dagger: every get call builds a new presenter with the
 * no-argument constructor and runs the stored members injector on it, so each caller gets its own
 * injected instance.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProjectMenuPresenter_Factory implements Factory<ProjectMenuPresenter> {
    private final MembersInjector<ProjectMenuPresenter> membersInjector;

    public ProjectMenuPresenter_Factory(MembersInjector<ProjectMenuPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ProjectMenuPresenter get() {
        // injectMembers returns the same presenter it was given, now filled.
        return MembersInjectors.injectMembers(membersInjector, new ProjectMenuPresenter());
    }

    public static Factory<ProjectMenuPresenter> create(
            MembersInjector<ProjectMenuPresenter> membersInjector) {
        return new ProjectMenuPresenter_Factory(membersInjector);
    }
}
