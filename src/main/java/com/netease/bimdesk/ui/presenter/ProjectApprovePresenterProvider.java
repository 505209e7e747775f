/*
 * Produces ProjectApprovePresenter instances for injection: create wraps a members injector, and
 * get() delegates to createPresenter, which hands back a presenter with that injector applied.
 */
package com.netease.bimdesk.ui.presenter;

public final class ProjectApprovePresenterProvider
implements dagger.internal.Factory {
    private static final boolean $assertionsDisabled;
    private final dagger.MembersInjector<ProjectApprovePresenter> injector;

    static {
        // With this fixed at true, the constructor never rejects a null injector.
        $assertionsDisabled = true;
    }

    public ProjectApprovePresenterProvider(dagger.MembersInjector<ProjectApprovePresenter> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.injector = membersInjector;
    }

    public static dagger.internal.Factory<ProjectApprovePresenter> create(dagger.MembersInjector<ProjectApprovePresenter> membersInjector) {
        return new ProjectApprovePresenterProvider(membersInjector);
    }

    /**
     * A new presenter is constructed per call and returned through dagger.internal.MembersInjectors.a with the injector.
     */
    public ProjectApprovePresenter createPresenter() {
        return dagger.internal.MembersInjectors.injectMembers(this.injector, new ProjectApprovePresenter());
    }

    @Override
    public Object get() {
        // Nothing is cached, so each lookup returns a distinct presenter.
        return this.createPresenter();
    }
}
