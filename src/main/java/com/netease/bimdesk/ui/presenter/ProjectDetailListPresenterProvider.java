/*
 * Factory for ProjectDetailListPresenter: it keeps one members injector, and each get() goes
 * through createPresenter, whose presenter has its view and use cases filled by that injector.
 */
package com.netease.bimdesk.ui.presenter;

public final class ProjectDetailListPresenterProvider
implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled;
    private final dagger.MembersInjector<ProjectDetailListPresenter> injector;

    static {
        // True, so a null injector passes the constructor unchecked.
        $assertionsDisabled = true;
    }

    public ProjectDetailListPresenterProvider(dagger.MembersInjector<ProjectDetailListPresenter> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.injector = membersInjector;
    }

    public static dagger.internal.Factory<ProjectDetailListPresenter> create(dagger.MembersInjector<ProjectDetailListPresenter> membersInjector) {
        // Static shortcut that does the same as calling the constructor.
        return new ProjectDetailListPresenterProvider(membersInjector);
    }

    /**
     * Each call constructs a new presenter and returns what dagger.internal.MembersInjectors.a gives for it and the
     * injector.
     */
    public ProjectDetailListPresenter createPresenter() {
        return dagger.internal.MembersInjectors.injectMembers(this.injector, new ProjectDetailListPresenter());
    }

    @Override
    public Object get() {
        // No caching, so every lookup yields its own presenter.
        return this.createPresenter();
    }
}
