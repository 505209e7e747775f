/*
 * Sets the view and domain fields of a ProjectMemberPresenter from two providers stored at
 * construction; injectMembers pulls one value from each provider per call, view first.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.ProjectMemberListUseCase;
import com.netease.bimdesk.ui.view.contract.FilterListView;

public final class ProjectMemberPresenterInjector
implements dagger.MembersInjector<ProjectMemberPresenter> {
    private static final boolean $assertionsDisabled;
    private final javax.inject.Provider<FilterListView> viewProvider;
    private final javax.inject.Provider<ProjectMemberListUseCase> domainProvider;

    static {
        // True, so the two constructor null checks never fire.
        $assertionsDisabled = true;
    }

    /**
     * The first argument feeds view and the second feeds domain.
     */
    public ProjectMemberPresenterInjector(javax.inject.Provider<FilterListView> provider, javax.inject.Provider<ProjectMemberListUseCase> provider2) {
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.viewProvider = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.domainProvider = provider2;
    }

    public static dagger.MembersInjector<ProjectMemberPresenter> create(javax.inject.Provider<FilterListView> provider, javax.inject.Provider<ProjectMemberListUseCase> provider2) {
        return new ProjectMemberPresenterInjector(provider, provider2);
    }

    @Override
    public void injectMembers(ProjectMemberPresenter projectMemberPresenter) {
        if (projectMemberPresenter != null) {
            projectMemberPresenter.view = this.viewProvider.get();
            // domain receives the member list use case; both assignments happen on every
            // injection.
            projectMemberPresenter.domain = this.domainProvider.get();
            return;
        }
        // Only a null presenter reaches this line; no field is set.
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
