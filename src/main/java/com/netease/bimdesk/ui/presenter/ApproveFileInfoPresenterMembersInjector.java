package com.netease.bimdesk.ui.presenter;

import c.b_2;
import com.netease.bimdesk.domain.usecase.ApproveFileInfoUseCase;
import com.netease.bimdesk.ui.view.activity.ApproveFileInfoActivity;

import javax.a.a_2;

/**
 * Fills the use case and the activity view of ApproveFileInfoPresenter.
 */
public final class ApproveFileInfoPresenterMembersInjector
    implements b_2<ApproveFileInfoPresenter> {
  private final a_2<ApproveFileInfoUseCase> approveFileInfoUseCaseProvider;

  private final a_2<ApproveFileInfoActivity> viewProvider;

  public ApproveFileInfoPresenterMembersInjector(
      a_2<ApproveFileInfoUseCase> approveFileInfoUseCaseProvider,
      a_2<ApproveFileInfoActivity> viewProvider) {
    // These asserts check only when assertions are enabled.
    assert approveFileInfoUseCaseProvider != null;
    this.approveFileInfoUseCaseProvider = approveFileInfoUseCaseProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static b_2<ApproveFileInfoPresenter> create(
      a_2<ApproveFileInfoUseCase> approveFileInfoUseCaseProvider,
      a_2<ApproveFileInfoActivity> viewProvider) {
    return new ApproveFileInfoPresenterMembersInjector(
        approveFileInfoUseCaseProvider, viewProvider);
  }

  @Override
  public void a(ApproveFileInfoPresenter instance) {
    // A null target fails before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.approveFileInfoUseCase = approveFileInfoUseCaseProvider.b();
    instance.view = viewProvider.b();
  }
}
