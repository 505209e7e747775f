/*
 * Assigns a ProjectDetailHomePresenter's activity, tabTipModel and detailModel fields from three
 * providers held since construction. injectMembers calls get() on each provider once per
 * injection, in the order activity, tab tip, detail, and rejects a null presenter with a
 * NullPointerException.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.ApproveTabTipUseCase;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCase2;
import com.netease.bimdesk.ui.view.activity.ProjectDetailHomeActivity;

public final class ProjectDetailHomePresenterInjector
implements dagger.MembersInjector<ProjectDetailHomePresenter> {
    private static final boolean $assertionsDisabled;
    private final javax.inject.Provider<ApproveTabTipUseCase> tabTipModelProvider;
    private final javax.inject.Provider<ProjectDetailUseCase2> detailModelProvider;
    private final javax.inject.Provider<ProjectDetailHomeActivity> activityProvider;

    static {
        // True, so none of the three null checks in the constructor runs.
        $assertionsDisabled = true;
    }

    /**
     * Argument order is activity, tab tip use case, then project detail use case, which differs
     * from the field declaration order; each provider reaches its field by explicit assignment,
     * not by position.
     */
    public ProjectDetailHomePresenterInjector(javax.inject.Provider<ProjectDetailHomeActivity> provider, javax.inject.Provider<ApproveTabTipUseCase> provider2, javax.inject.Provider<ProjectDetailUseCase2> provider3) {
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.activityProvider = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.tabTipModelProvider = provider2;
        if (!$assertionsDisabled && provider3 == null) {
            throw new AssertionError();
        }
        this.detailModelProvider = provider3;
    }

    public static dagger.MembersInjector<ProjectDetailHomePresenter> create(javax.inject.Provider<ProjectDetailHomeActivity> provider, javax.inject.Provider<ApproveTabTipUseCase> provider2, javax.inject.Provider<ProjectDetailUseCase2> provider3) {
        return new ProjectDetailHomePresenterInjector(provider, provider2, provider3);
    }

    @Override
    public void injectMembers(ProjectDetailHomePresenter projectDetailHomePresenter) {
        if (projectDetailHomePresenter != null) {
            // Fresh get() calls on each injection mean any sharing of these objects is decided by
            // the providers' scoping.
            projectDetailHomePresenter.activity = this.activityProvider.get();
            projectDetailHomePresenter.tabTipModel = this.tabTipModelProvider.get();
            projectDetailHomePresenter.detailModel = this.detailModelProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
