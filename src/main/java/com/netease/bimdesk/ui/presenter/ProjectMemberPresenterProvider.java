/*
 * Factory for ProjectMemberPresenter: create wraps a members injector, and every get() goes
 * through createPresenter so the returned presenter already has view and domain filled.
 */
package com.netease.bimdesk.ui.presenter;

public final class ProjectMemberPresenterProvider
implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled;
    private final dagger.MembersInjector<ProjectMemberPresenter> injector;

    static {
        // Fixed at true, so the constructor accepts a null injector without complaint.
        $assertionsDisabled = true;
    }

    public ProjectMemberPresenterProvider(dagger.MembersInjector<ProjectMemberPresenter> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.injector = membersInjector;
    }

    public static dagger.internal.Factory<ProjectMemberPresenter> create(dagger.MembersInjector<ProjectMemberPresenter> membersInjector) {
        return new ProjectMemberPresenterProvider(membersInjector);
    }

    /**
     * Every call constructs a new presenter and returns what dagger.internal.MembersInjectors.a gives for it and the
     * injector.
     */
    public ProjectMemberPresenter createPresenter() {
        return dagger.internal.MembersInjectors.injectMembers(this.injector, new ProjectMemberPresenter());
    }

    @Override
    public Object get() {
        // No instance is kept, so each call yields a separate presenter.
        return this.createPresenter();
    }
}
