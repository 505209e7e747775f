/*
 * Fills the package-private fields of an ApproveDetailPresenter from four javax.inject providers:
 * the view, the detail use case, the UpdateProjectInfoUseCase used for submitting, and the revoke
 * use case. The static create method and the constructor only store the providers, and nothing is
 * fetched until injectMembers runs. That method calls each provider's get() once per instance, so
 * what each presenter receives depends on how the providers are scoped.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.usecase.ApproveDetailUseCase;
import com.netease.bimdesk.domain.usecase.ApproveRevokeUseCase;
import com.netease.bimdesk.domain.usecase.UpdateProjectInfoUseCase;
import com.netease.bimdesk.ui.view.contract.ApproveDetailWrapperView;

import javax.inject.Provider;

public final class ApproveDetailPresenterMembersInjector
    implements MembersInjector<ApproveDetailPresenter> {
  private final Provider<ApproveDetailWrapperView> viewProvider;

  private final Provider<ApproveDetailUseCase> approveDetailUseCaseProvider;

  private final Provider<UpdateProjectInfoUseCase> approveSubmitUseCaseProvider;

  private final Provider<ApproveRevokeUseCase> approveRevokeUseCaseProvider;

  public ApproveDetailPresenterMembersInjector(
      Provider<ApproveDetailWrapperView> viewProvider,
      Provider<ApproveDetailUseCase> approveDetailUseCaseProvider,
      Provider<UpdateProjectInfoUseCase> approveSubmitUseCaseProvider,
      Provider<ApproveRevokeUseCase> approveRevokeUseCaseProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider surfaces later as
    // a NullPointerException inside injectMembers.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert approveDetailUseCaseProvider != null;
    this.approveDetailUseCaseProvider = approveDetailUseCaseProvider;
    assert approveSubmitUseCaseProvider != null;
    this.approveSubmitUseCaseProvider = approveSubmitUseCaseProvider;
    assert approveRevokeUseCaseProvider != null;
    this.approveRevokeUseCaseProvider = approveRevokeUseCaseProvider;
  }

  public static MembersInjector<ApproveDetailPresenter> create(
      Provider<ApproveDetailWrapperView> viewProvider,
      Provider<ApproveDetailUseCase> approveDetailUseCaseProvider,
      Provider<UpdateProjectInfoUseCase> approveSubmitUseCaseProvider,
      Provider<ApproveRevokeUseCase> approveRevokeUseCaseProvider) {
    return new ApproveDetailPresenterMembersInjector(
        viewProvider,
        approveDetailUseCaseProvider,
        approveSubmitUseCaseProvider,
        approveRevokeUseCaseProvider);
  }

  @Override
  public void injectMembers(ApproveDetailPresenter instance) {
    // A null target is rejected before any provider is called, so no provider's get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The values are written straight into the fields, which works because the presenter declares
    // them package-private in this same package.
    instance.view = viewProvider.get();
    instance.approveDetailUseCase = approveDetailUseCaseProvider.get();
    instance.approveSubmitUseCase = approveSubmitUseCaseProvider.get();
    instance.approveRevokeUseCase = approveRevokeUseCaseProvider.get();
  }
}
