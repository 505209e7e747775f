package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.ApproveTabTipUseCase;
import com.netease.bimdesk.ui.view.fragment.ProjectApproveFragment;

/**
 * Sets fragment and tabTipModel on a ProjectApprovePresenter. The constructor and create take the
 * fragment provider first.
 */
public final class ProjectApprovePresenterInjector
implements c.b_2<ProjectApprovePresenter> {
    private static final boolean $assertionsDisabled;
    private final javax.a.a_2<ProjectApproveFragment> fragmentProvider;
    private final javax.a.a_2<ApproveTabTipUseCase> tabTipModelProvider;

    static {
        // Fixed at true, so neither null check ever throws; a null provider only fails once a()
        // calls it.
        $assertionsDisabled = true;
    }

    public ProjectApprovePresenterInjector(javax.a.a_2<ProjectApproveFragment> provider, javax.a.a_2<ApproveTabTipUseCase> provider2) {
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.fragmentProvider = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.tabTipModelProvider = provider2;
    }

    public static c.b_2<ProjectApprovePresenter> create(javax.a.a_2<ProjectApproveFragment> provider, javax.a.a_2<ApproveTabTipUseCase> provider2) {
        return new ProjectApprovePresenterInjector(provider, provider2);
    }

    @Override
    public void a(ProjectApprovePresenter projectApprovePresenter) {
        // A null presenter throws NullPointerException with a fixed message; otherwise fragment is
        // set before tabTipModel.
        if (projectApprovePresenter != null) {
            projectApprovePresenter.fragment = this.fragmentProvider.b();
            projectApprovePresenter.tabTipModel = this.tabTipModelProvider.b();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
