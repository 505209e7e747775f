/*
 * Fills ProjectListPresenter's view and ProjectDetailListUseCase fields from two Providers held
 * since construction. Both Providers are called again on every injectMembers call.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.ProjectDetailListUseCase;
import com.netease.bimdesk.ui.view.contract.ProjectDetailListView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectListPresenterMembersInjector
        implements MembersInjector<ProjectListPresenter> {

    private final Provider<ProjectDetailListView> viewProvider;
    private final Provider<ProjectDetailListUseCase>
            projectUseCaseProvider;

    public ProjectListPresenterMembersInjector(Provider<ProjectDetailListView> viewProvider,
            Provider<ProjectDetailListUseCase> projectUseCaseProvider) {
        // These asserts are checked only when assertions are enabled.
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert projectUseCaseProvider != null;
        this.projectUseCaseProvider = projectUseCaseProvider;
    }

    public static MembersInjector<ProjectListPresenter> create(
            Provider<ProjectDetailListView> viewProvider,
            Provider<ProjectDetailListUseCase> projectUseCaseProvider) {
        return new ProjectListPresenterMembersInjector(viewProvider, projectUseCaseProvider);
    }

    @Override
    public void injectMembers(ProjectListPresenter instance) {
        // A null target throws NullPointerException; otherwise both fields are assigned directly.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.view = viewProvider.get();
            instance.projectUseCase = projectUseCaseProvider.get();
        }
    }
}
