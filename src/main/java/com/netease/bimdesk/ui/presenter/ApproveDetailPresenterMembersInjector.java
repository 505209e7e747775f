package com.netease.bimdesk.ui.presenter;

import c.b_2;
import com.netease.bimdesk.domain.usecase.ApproveDetailUseCase;
import com.netease.bimdesk.domain.usecase.ApproveRevokeUseCase;
import com.netease.bimdesk.domain.usecase.UpdateProjectInfoUseCase;
import com.netease.bimdesk.ui.view.contract.ApproveDetailWrapperView;

import javax.a.a_2;

/**
 * Fills the view and the three use-case fields of ApproveDetailPresenter, one per provider.
 */
public final class ApproveDetailPresenterMembersInjector
    implements b_2<ApproveDetailPresenter> {
  private final a_2<ApproveDetailWrapperView> viewProvider;

  private final a_2<ApproveDetailUseCase> approveDetailUseCaseProvider;

  private final a_2<UpdateProjectInfoUseCase> approveSubmitUseCaseProvider;

  private final a_2<ApproveRevokeUseCase> approveRevokeUseCaseProvider;

  public ApproveDetailPresenterMembersInjector(
      a_2<ApproveDetailWrapperView> viewProvider,
      a_2<ApproveDetailUseCase> approveDetailUseCaseProvider,
      a_2<UpdateProjectInfoUseCase> approveSubmitUseCaseProvider,
      a_2<ApproveRevokeUseCase> approveRevokeUseCaseProvider) {
    // These asserts check only when assertions are enabled.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert approveDetailUseCaseProvider != null;
    this.approveDetailUseCaseProvider = approveDetailUseCaseProvider;
    assert approveSubmitUseCaseProvider != null;
    this.approveSubmitUseCaseProvider = approveSubmitUseCaseProvider;
    assert approveRevokeUseCaseProvider != null;
    this.approveRevokeUseCaseProvider = approveRevokeUseCaseProvider;
  }

  public static b_2<ApproveDetailPresenter> create(
      a_2<ApproveDetailWrapperView> viewProvider,
      a_2<ApproveDetailUseCase> approveDetailUseCaseProvider,
      a_2<UpdateProjectInfoUseCase> approveSubmitUseCaseProvider,
      a_2<ApproveRevokeUseCase> approveRevokeUseCaseProvider) {
    return new ApproveDetailPresenterMembersInjector(
        viewProvider,
        approveDetailUseCaseProvider,
        approveSubmitUseCaseProvider,
        approveRevokeUseCaseProvider);
  }

  @Override
  public void a(ApproveDetailPresenter instance) {
    // A null target fails before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes its provider's b() result at injection time.
    instance.view = viewProvider.b();
    instance.approveDetailUseCase = approveDetailUseCaseProvider.b();
    instance.approveSubmitUseCase = approveSubmitUseCaseProvider.b();
    instance.approveRevokeUseCase = approveRevokeUseCaseProvider.b();
  }
}
