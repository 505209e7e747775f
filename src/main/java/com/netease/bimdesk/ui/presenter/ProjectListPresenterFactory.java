/*
 * Supplies ProjectListPresenter instances to Dagger. Each get builds a new presenter and runs the
 * members injector on it, so its view and use-case fields are set before it is returned.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProjectListPresenterFactory implements Factory<ProjectListPresenter> {
    private final MembersInjector<ProjectListPresenter> membersInjector;

    public ProjectListPresenterFactory(MembersInjector<ProjectListPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public ProjectListPresenter get() {
        return createPresenter();
    }

    public ProjectListPresenter createPresenter() {
        return MembersInjectors.injectMembers(membersInjector, new ProjectListPresenter());
    }

    public static Factory<ProjectListPresenter> create(
            MembersInjector<ProjectListPresenter> membersInjector) {
        return new ProjectListPresenterFactory(membersInjector);
    }
}
