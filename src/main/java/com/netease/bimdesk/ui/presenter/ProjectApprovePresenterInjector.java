/*
 * Fills a ProjectApprovePresenter's fragment and tabTipModel fields: the constructor keeps one
 * provider for each, and injectMembers takes a fresh value from both on every call, fragment
 * first.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.ApproveTabTipUseCase;
import com.netease.bimdesk.ui.view.fragment.ProjectApproveFragment;

public final class ProjectApprovePresenterInjector
implements dagger.MembersInjector<ProjectApprovePresenter> {
    private static final boolean $assertionsDisabled;
    private final javax.inject.Provider<ProjectApproveFragment> fragmentProvider;
    private final javax.inject.Provider<ApproveTabTipUseCase> tabTipModelProvider;

    static {
        // True, so the constructor's null checks are never evaluated.
        $assertionsDisabled = true;
    }

    /**
     * The first argument supplies the fragment and the second the tab tip use case; because of the
     * flag above, both are stored without a null check.
     */
    public ProjectApprovePresenterInjector(javax.inject.Provider<ProjectApproveFragment> provider, javax.inject.Provider<ApproveTabTipUseCase> provider2) {
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.fragmentProvider = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.tabTipModelProvider = provider2;
    }

    public static dagger.MembersInjector<ProjectApprovePresenter> create(javax.inject.Provider<ProjectApproveFragment> provider, javax.inject.Provider<ApproveTabTipUseCase> provider2) {
        return new ProjectApprovePresenterInjector(provider, provider2);
    }

    @Override
    public void injectMembers(ProjectApprovePresenter projectApprovePresenter) {
        if (projectApprovePresenter != null) {
            projectApprovePresenter.fragment = this.fragmentProvider.get();
            projectApprovePresenter.tabTipModel = this.tabTipModelProvider.get();
            return;
        }
        // Reached only for a null presenter; nothing is assigned in that case.
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
