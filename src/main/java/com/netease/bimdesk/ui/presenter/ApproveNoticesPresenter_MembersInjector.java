/*
 * Sets the view and NoticeListUseCase fields of an ApproveNoticesPresenter from two Dagger
 * providers. The constructor only stores the providers. Each injectMembers call reads one value
 * from each provider and assigns the view before the use case.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.usecase.NoticeListUseCase;
import com.netease.bimdesk.ui.view.contract.SystemNoticeView;
import javax.inject.Provider;

public final class ApproveNoticesPresenter_MembersInjector implements MembersInjector<ApproveNoticesPresenter> {
  private final Provider<SystemNoticeView> viewProvider;
  private final Provider<NoticeListUseCase> noticeListUseCaseProvider;

  public ApproveNoticesPresenter_MembersInjector(Provider<SystemNoticeView> viewProvider,
      Provider<NoticeListUseCase> noticeListUseCaseProvider) {
    // The asserts are skipped unless the JVM runs with assertions enabled, so a null provider then
    // shows up only as a NullPointerException during injection.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert noticeListUseCaseProvider != null;
    this.noticeListUseCaseProvider = noticeListUseCaseProvider;
  }

  @Override
  public void injectMembers(ApproveNoticesPresenter instance) {
    // A null target is rejected with an explicit message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.view = viewProvider.get();
    instance.noticeListUseCase = noticeListUseCaseProvider.get();
  }

  public static MembersInjector<ApproveNoticesPresenter> create(Provider<SystemNoticeView> viewProvider,
      Provider<NoticeListUseCase> noticeListUseCaseProvider) {
    return new ApproveNoticesPresenter_MembersInjector(viewProvider, noticeListUseCaseProvider);
  }
}
