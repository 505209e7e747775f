/*
 * Assigns the view and NoticeListUseCase fields of a NoticesCardPresenter from two Dagger
 * providers. The constructor just keeps the providers. Each injectMembers call asks both providers
 * for a value and writes the public fields, view first.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.usecase.NoticeListUseCase;
import com.netease.bimdesk.ui.view.contract.ProjectNoticeView;
import javax.inject.Provider;

public final class NoticesCardPresenter_MembersInjector implements MembersInjector<NoticesCardPresenter> {
  private final Provider<ProjectNoticeView> viewProvider;
  private final Provider<NoticeListUseCase> noticeListUseCaseProvider;

  public NoticesCardPresenter_MembersInjector(Provider<ProjectNoticeView> viewProvider,
      Provider<NoticeListUseCase> noticeListUseCaseProvider) {
    // With assertions disabled these checks do nothing, and a null provider only fails when
    // injectMembers calls get on it.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert noticeListUseCaseProvider != null;
    this.noticeListUseCaseProvider = noticeListUseCaseProvider;
  }

  @Override
  public void injectMembers(NoticesCardPresenter instance) {
    // Rejects a null target with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.view = viewProvider.get();
    instance.noticeListUseCase = noticeListUseCaseProvider.get();
  }

  public static MembersInjector<NoticesCardPresenter> create(Provider<ProjectNoticeView> viewProvider,
      Provider<NoticeListUseCase> noticeListUseCaseProvider) {
    return new NoticesCardPresenter_MembersInjector(viewProvider, noticeListUseCaseProvider);
  }
}
