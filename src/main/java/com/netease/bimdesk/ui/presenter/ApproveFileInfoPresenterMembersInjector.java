/*
 * Injects the use case and the activity into an ApproveFileInfoPresenter from two javax.inject
 * providers. It calls each provider's get() once per injectMembers call, and the constructor and
 * create only keep the providers.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.usecase.ApproveFileInfoUseCase;
import com.netease.bimdesk.ui.view.activity.ApproveFileInfoActivity;

import javax.inject.Provider;

public final class ApproveFileInfoPresenterMembersInjector
    implements MembersInjector<ApproveFileInfoPresenter> {
  private final Provider<ApproveFileInfoUseCase> approveFileInfoUseCaseProvider;

  private final Provider<ApproveFileInfoActivity> viewProvider;

  public ApproveFileInfoPresenterMembersInjector(
      Provider<ApproveFileInfoUseCase> approveFileInfoUseCaseProvider,
      Provider<ApproveFileInfoActivity> viewProvider) {
    // These checks run only when assertions are enabled, so a null provider is not rejected here
    // otherwise.
    assert approveFileInfoUseCaseProvider != null;
    this.approveFileInfoUseCaseProvider = approveFileInfoUseCaseProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<ApproveFileInfoPresenter> create(
      Provider<ApproveFileInfoUseCase> approveFileInfoUseCaseProvider,
      Provider<ApproveFileInfoActivity> viewProvider) {
    return new ApproveFileInfoPresenterMembersInjector(
        approveFileInfoUseCaseProvider, viewProvider);
  }

  @Override
  public void injectMembers(ApproveFileInfoPresenter instance) {
    // A null target fails fast with NullPointerException before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.approveFileInfoUseCase = approveFileInfoUseCaseProvider.get();
    instance.view = viewProvider.get();
  }
}
