/*
 * Fills the view and NoticeListUseCase fields of a NoticesLabelPresenter from two Dagger
 * providers. Construction only stores the providers. Each injectMembers call fetches a value from
 * each provider and assigns the view before the use case.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.usecase.NoticeListUseCase;
import com.netease.bimdesk.ui.view.contract.ApproveNoticeView;
import javax.inject.Provider;

public final class NoticesLabelPresenter_MembersInjector implements MembersInjector<NoticesLabelPresenter> {
  private final Provider<ApproveNoticeView> viewProvider;
  private final Provider<NoticeListUseCase> noticeListUseCaseProvider;

  public NoticesLabelPresenter_MembersInjector(Provider<ApproveNoticeView> viewProvider,
      Provider<NoticeListUseCase> noticeListUseCaseProvider) {
    // These asserts do nothing unless assertions are enabled, so a null provider would fail only
    // when injection calls get on it.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert noticeListUseCaseProvider != null;
    this.noticeListUseCaseProvider = noticeListUseCaseProvider;
  }

  @Override
  public void injectMembers(NoticesLabelPresenter instance) {
    // A null presenter is rejected with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.view = viewProvider.get();
    instance.noticeListUseCase = noticeListUseCaseProvider.get();
  }

  public static MembersInjector<NoticesLabelPresenter> create(Provider<ApproveNoticeView> viewProvider,
      Provider<NoticeListUseCase> noticeListUseCaseProvider) {
    return new NoticesLabelPresenter_MembersInjector(viewProvider, noticeListUseCaseProvider);
  }
}
