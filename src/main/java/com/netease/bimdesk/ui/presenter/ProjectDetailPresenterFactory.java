/*
 * Supplies ProjectDetailPresenter instances to Dagger. Each get creates a fresh presenter with the
 * no-argument constructor and runs the stored members injector on it, so the presenter's view and
 * use-case fields are filled before it is returned.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProjectDetailPresenterFactory implements Factory<ProjectDetailPresenter> {
    private final MembersInjector<ProjectDetailPresenter> membersInjector;

    public ProjectDetailPresenterFactory(MembersInjector<ProjectDetailPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ProjectDetailPresenter get() {
        return createPresenter();
    }

    public ProjectDetailPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new ProjectDetailPresenter());
    }

    public static Factory<ProjectDetailPresenter> create(
            MembersInjector<ProjectDetailPresenter> membersInjector) {
        return new ProjectDetailPresenterFactory(membersInjector);
    }
}
