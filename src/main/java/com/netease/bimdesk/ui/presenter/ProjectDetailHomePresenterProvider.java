/*
 * Factory for ProjectDetailHomePresenter: it holds one members injector, and each get() delegates
 * to createPresenter, whose presenter has its fields filled through that injector.
 */
package com.netease.bimdesk.ui.presenter;

public final class ProjectDetailHomePresenterProvider
implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled;
    private final dagger.MembersInjector<ProjectDetailHomePresenter> injector;

    static {
        // Fixed at true, which skips the constructor's null check.
        $assertionsDisabled = true;
    }

    public ProjectDetailHomePresenterProvider(dagger.MembersInjector<ProjectDetailHomePresenter> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.injector = membersInjector;
    }

    /**
     * Static entry point that does the same as calling the constructor directly.
     */
    public static dagger.internal.Factory<ProjectDetailHomePresenter> create(dagger.MembersInjector<ProjectDetailHomePresenter> membersInjector) {
        return new ProjectDetailHomePresenterProvider(membersInjector);
    }

    /**
     * Each call constructs a new presenter and returns what dagger.internal.MembersInjectors.a gives for it and the
     * injector.
     */
    public ProjectDetailHomePresenter createPresenter() {
        return dagger.internal.MembersInjectors.injectMembers(this.injector, new ProjectDetailHomePresenter());
    }

    @Override
    public Object get() {
        // Each call gives a separate presenter instance.
        return this.createPresenter();
    }
}
