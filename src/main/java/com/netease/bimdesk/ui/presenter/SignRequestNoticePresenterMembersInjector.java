/*
 * Dagger members injector that writes an ApproveDetailView and an ApproveDetailUseCase from two
 * providers into a SignRequestNoticePresenter's public fields.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.ApproveDetailUseCase;
import com.netease.bimdesk.ui.view.contract.ApproveDetailView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignRequestNoticePresenterMembersInjector
    implements MembersInjector<SignRequestNoticePresenter> {
  private final Provider<ApproveDetailUseCase> approveDetailProvider;
  private final Provider<ApproveDetailView> noticeViewProvider;

  /**
   * Takes the view provider first, the reverse of the field declaration order; the differing types
   * make a swapped call fail to compile.
   */
  public SignRequestNoticePresenterMembersInjector(
      Provider<ApproveDetailView> noticeViewProvider,
      Provider<ApproveDetailUseCase> approveDetailProvider) {
    assert noticeViewProvider != null;
    this.noticeViewProvider = noticeViewProvider;
    assert approveDetailProvider != null;
    this.approveDetailProvider = approveDetailProvider;
  }

  public static MembersInjector<SignRequestNoticePresenter> create(
      Provider<ApproveDetailView> noticeViewProvider,
      Provider<ApproveDetailUseCase> approveDetailProvider) {
    return new SignRequestNoticePresenterMembersInjector(noticeViewProvider, approveDetailProvider);
  }

  @Override
  public void injectMembers(SignRequestNoticePresenter instance) {
    // Null is refused before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view is set before the use case; a throwing use case provider leaves the view assigned
    // and the use case field as it was.
    instance.noticeView = noticeViewProvider.get();
    instance.approveDetailUseCase = approveDetailProvider.get();
  }
}
