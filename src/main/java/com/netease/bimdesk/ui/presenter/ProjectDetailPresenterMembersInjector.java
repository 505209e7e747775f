/*
 * Fills ProjectDetailPresenter's view, project-detail use case and organization-list use case from
 * Providers held since construction. A fresh get() call on each Provider is made every time
 * injectMembers runs.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.GetProjectDetailUseCase;
import com.netease.bimdesk.domain.usecase.OrganizationListUseCase;
import com.netease.bimdesk.ui.view.contract.OrganizationView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectDetailPresenterMembersInjector
        implements MembersInjector<ProjectDetailPresenter> {

    private final Provider<OrganizationView> viewProvider;
    private final Provider<GetProjectDetailUseCase> projectUseCaseProvider;
    private final Provider<OrganizationListUseCase>
            organizationUseCaseProvider;

    public ProjectDetailPresenterMembersInjector(
            Provider<OrganizationView> viewProvider,
            Provider<GetProjectDetailUseCase> projectUseCaseProvider,
            Provider<OrganizationListUseCase> organizationUseCaseProvider) {
        // These asserts take effect only when assertions are enabled.
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert projectUseCaseProvider != null;
        this.projectUseCaseProvider = projectUseCaseProvider;
        assert organizationUseCaseProvider != null;
        this.organizationUseCaseProvider = organizationUseCaseProvider;
    }

    public static MembersInjector<ProjectDetailPresenter> create(
            Provider<OrganizationView> viewProvider,
            Provider<GetProjectDetailUseCase> projectUseCaseProvider,
            Provider<OrganizationListUseCase> organizationUseCaseProvider) {
        return new ProjectDetailPresenterMembersInjector(
                viewProvider, projectUseCaseProvider, organizationUseCaseProvider);
    }

    @Override
    public void injectMembers(ProjectDetailPresenter instance) {
        // A null target throws NullPointerException with a message. Otherwise the three
        // assignments are independent of one another.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.view = viewProvider.get();
            instance.projectUseCase = projectUseCaseProvider.get();
            instance.organizationUseCase = organizationUseCaseProvider.get();
        }
    }
}
