/*
 * Fills the four package-private fields of RightsMemberPresenter from Dagger providers. The
 * constructor, or create, checks and stores the providers once. injectMembers then asks each
 * provider for a value every time it is called, assigning the view first and the three use cases
 * after it. RightsMemberPresenterFactory passes each new presenter to it through MembersInjectors.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.CheckProjectNameUseCase;
import com.netease.bimdesk.domain.usecase.GetRightsInfoUseCase;
import com.netease.bimdesk.domain.usecase.UserListUseCase;
import com.netease.bimdesk.ui.view.contract.ApproveGroupView;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the view and use cases of {@link RightsMemberPresenter}.
 */
public final class RightsMemberPresenterInjector implements MembersInjector<RightsMemberPresenter> {

    /**
     * The provider null checks in the constructor run only when assertions are enabled for this
     * class.
     */
    private static final boolean $assertionsDisabled = !RightsMemberPresenterInjector.class.desiredAssertionStatus();

    private final Provider<ApproveGroupView> memberViewProvider;
    private final Provider<GetRightsInfoUseCase> rightsUseCaseProvider;
    private final Provider<UserListUseCase> memberUseCaseProvider;
    private final Provider<CheckProjectNameUseCase> memberAddUseCaseProvider;

    public RightsMemberPresenterInjector(Provider<ApproveGroupView> memberViewProvider,
            Provider<GetRightsInfoUseCase> rightsUseCaseProvider,
            Provider<UserListUseCase> memberUseCaseProvider,
            Provider<CheckProjectNameUseCase> memberAddUseCaseProvider) {
        if (!$assertionsDisabled && memberViewProvider == null) {
            throw new AssertionError();
        }
        this.memberViewProvider = memberViewProvider;
        if (!$assertionsDisabled && rightsUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.rightsUseCaseProvider = rightsUseCaseProvider;
        if (!$assertionsDisabled && memberUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.memberUseCaseProvider = memberUseCaseProvider;
        if (!$assertionsDisabled && memberAddUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.memberAddUseCaseProvider = memberAddUseCaseProvider;
    }

    /**
     * Static entry point that only wraps the constructor.
     */
    public static MembersInjector<RightsMemberPresenter> create(
            Provider<ApproveGroupView> memberViewProvider,
            Provider<GetRightsInfoUseCase> rightsUseCaseProvider,
            Provider<UserListUseCase> memberUseCaseProvider,
            Provider<CheckProjectNameUseCase> memberAddUseCaseProvider) {
        return new RightsMemberPresenterInjector(memberViewProvider, rightsUseCaseProvider,
                memberUseCaseProvider, memberAddUseCaseProvider);
    }

    @Override
    public void injectMembers(RightsMemberPresenter instance) {
        // A null instance fails at once with a message, instead of with a bare
        // NullPointerException at the first assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call reads the providers again, so whether two presenters share a view or a use
        // case depends on the providers' scope.
        instance.memberView = memberViewProvider.get();
        instance.rightsUseCase = rightsUseCaseProvider.get();
        instance.memberUseCase = memberUseCaseProvider.get();
        instance.memberAddUseCase = memberAddUseCaseProvider.get();
    }

}
