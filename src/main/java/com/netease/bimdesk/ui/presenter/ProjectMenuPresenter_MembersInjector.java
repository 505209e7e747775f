/*
 * Injects a ProjectMenuPresenter's five package-private fields, its activity view and four use
 * cases, from Providers given to the constructor or create. injectMembers rejects a null target,
 * then calls get on each provider in field order and assigns the result. The presenter must
 * therefore exist before injection and is usable only after it.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.EnterpriseInfoUseCase;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCase2;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.domain.usecase.ProjectMemberListUseCase;
import com.netease.bimdesk.ui.view.activity.ProjectMenuActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectMenuPresenter_MembersInjector implements
        MembersInjector<ProjectMenuPresenter> {
    /**
     * The view is bound to the concrete ProjectMenuActivity type, matching the presenter's field.
     */
    private final Provider<ProjectMenuActivity> viewProvider;

    private final Provider<ProjectMemberListUseCase> userListUseCaseProvider;

    private final Provider<ProjectDetailUseCase2> projectDetailUseCaseProvider;

    private final Provider<EnterpriseInfoUseCase> enterpriseInfoUseCaseProvider;

    private final Provider<StoreEventUseCase> storeEventUseCaseProvider;

    public ProjectMenuPresenter_MembersInjector(
            Provider<ProjectMenuActivity> viewProvider,
            Provider<ProjectMemberListUseCase> userListUseCaseProvider,
            Provider<ProjectDetailUseCase2> projectDetailUseCaseProvider,
            Provider<EnterpriseInfoUseCase> enterpriseInfoUseCaseProvider,
            Provider<StoreEventUseCase> storeEventUseCaseProvider) {
        // These asserts are checked only when assertions are enabled; without them a null provider
        // is accepted and the failure moves to injectMembers.
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userListUseCaseProvider != null;
        this.userListUseCaseProvider = userListUseCaseProvider;
        assert projectDetailUseCaseProvider != null;
        this.projectDetailUseCaseProvider = projectDetailUseCaseProvider;
        assert enterpriseInfoUseCaseProvider != null;
        this.enterpriseInfoUseCaseProvider = enterpriseInfoUseCaseProvider;
        assert storeEventUseCaseProvider != null;
        this.storeEventUseCaseProvider = storeEventUseCaseProvider;
    }

    @Override
    public void injectMembers(ProjectMenuPresenter instance) {
        if (instance == null) {
            // A null target fails before any provider is asked for a value.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // If a provider's get throws, the fields assigned above it stay set and the remaining ones
        // stay null.
        instance.view = viewProvider.get();
        instance.userListUseCase = userListUseCaseProvider.get();
        instance.projectDetailUseCase = projectDetailUseCaseProvider.get();
        instance.enterpriseInfoUseCase = enterpriseInfoUseCaseProvider.get();
        // storeEventUseCase is assigned last; ProjectMenuPresenter releases it only in onDestroy.
        instance.storeEventUseCase = storeEventUseCaseProvider.get();
    }

    /**
     * Takes the same argument order as the constructor and only forwards the arguments.
     */
    public static MembersInjector<ProjectMenuPresenter> create(
            Provider<ProjectMenuActivity> viewProvider,
            Provider<ProjectMemberListUseCase> userListUseCaseProvider,
            Provider<ProjectDetailUseCase2> projectDetailUseCaseProvider,
            Provider<EnterpriseInfoUseCase> enterpriseInfoUseCaseProvider,
            Provider<StoreEventUseCase> storeEventUseCaseProvider) {
        return new ProjectMenuPresenter_MembersInjector(viewProvider, userListUseCaseProvider,
                projectDetailUseCaseProvider, enterpriseInfoUseCaseProvider,
                storeEventUseCaseProvider);
    }
}
