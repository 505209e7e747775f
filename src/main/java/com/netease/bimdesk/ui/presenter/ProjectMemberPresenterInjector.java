package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.UserListUseCase2;
import com.netease.bimdesk.ui.view.contract.FilterListView;

/**
 * Fills view and domain on a ProjectMemberPresenter. The view provider comes first in both the
 * constructor and create.
 */
public final class ProjectMemberPresenterInjector
implements c.b_2<ProjectMemberPresenter> {
    private static final boolean $assertionsDisabled;
    private final javax.a.a_2<FilterListView> viewProvider;
    private final javax.a.a_2<UserListUseCase2> domainProvider;

    static {
        // Always true, so the constructor's null checks never throw and a null provider is kept.
        $assertionsDisabled = true;
    }

    public ProjectMemberPresenterInjector(javax.a.a_2<FilterListView> provider, javax.a.a_2<UserListUseCase2> provider2) {
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.viewProvider = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.domainProvider = provider2;
    }

    public static c.b_2<ProjectMemberPresenter> create(javax.a.a_2<FilterListView> provider, javax.a.a_2<UserListUseCase2> provider2) {
        return new ProjectMemberPresenterInjector(provider, provider2);
    }

    @Override
    public void a(ProjectMemberPresenter projectMemberPresenter) {
        // A null presenter throws NullPointerException; view is assigned before domain.
        if (projectMemberPresenter != null) {
            projectMemberPresenter.view = this.viewProvider.b();
            projectMemberPresenter.domain = this.domainProvider.b();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
