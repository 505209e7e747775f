package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates {@link ProjectMemberPresenter2} instances with their members injected.
 */
public final class ProjectMemberPresenterFactory implements Factory<ProjectMemberPresenter2> {

    /**
     * This is read when the class loads. The null check runs only with assertions enabled;
     * otherwise a null injector fails on the first get().
     */
    private static final boolean $assertionsDisabled = !ProjectMemberPresenterFactory.class.desiredAssertionStatus();

    private final MembersInjector<ProjectMemberPresenter2> membersInjector;

    public ProjectMemberPresenterFactory(MembersInjector<ProjectMemberPresenter2> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
    }

    /**
     * Creates a new presenter per call, and its public fields are filled by the injector before it
     * is returned.
     */
    public ProjectMemberPresenter2 get() {
        return MembersInjectors.injectMembers(membersInjector,
                new ProjectMemberPresenter2());
    }

    public static Factory<ProjectMemberPresenter2> create(
            MembersInjector<ProjectMemberPresenter2> membersInjector) {
        return new ProjectMemberPresenterFactory(membersInjector);
    }
}
