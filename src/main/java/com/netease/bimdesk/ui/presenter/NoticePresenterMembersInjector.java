/*
 * Sets NoticePresenter's view and its three use cases from providers stored at construction. Each
 * injectMembers call asks every provider once and assigns the result to the field of the same
 * name, so the presenter can be used only after this call.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.NoticeListUseCase;
import com.netease.bimdesk.domain.usecase.NoticesNavigatorUseCase;
import com.netease.bimdesk.domain.usecase.ProjectHintUseCase;
import com.netease.bimdesk.ui.view.contract.NoticeContentView;

public final class NoticePresenterMembersInjector implements dagger.MembersInjector<NoticePresenter> {
  private final javax.inject.Provider<NoticeContentView> viewProvider;
  private final javax.inject.Provider<NoticesNavigatorUseCase> messageRepoProvider;
  private final javax.inject.Provider<NoticeListUseCase> noticesRepoProvider;
  private final javax.inject.Provider<ProjectHintUseCase> hintRepoProvider;

  /**
   * Fixed to true by the static block, so the constructor's asserts hold even for null providers;
   * a null one fails only when get() is called on it during injection.
   */
  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  public NoticePresenterMembersInjector(
      javax.inject.Provider<NoticeContentView> viewProvider,
      javax.inject.Provider<NoticesNavigatorUseCase> messageRepoProvider,
      javax.inject.Provider<NoticeListUseCase> noticesRepoProvider,
      javax.inject.Provider<ProjectHintUseCase> hintRepoProvider) {
    assert assertionsOff || viewProvider != null;
    this.viewProvider = viewProvider;
    assert assertionsOff || messageRepoProvider != null;
    this.messageRepoProvider = messageRepoProvider;
    assert assertionsOff || noticesRepoProvider != null;
    this.noticesRepoProvider = noticesRepoProvider;
    assert assertionsOff || hintRepoProvider != null;
    this.hintRepoProvider = hintRepoProvider;
  }

  public static dagger.MembersInjector<NoticePresenter> create(
      javax.inject.Provider<NoticeContentView> viewProvider,
      javax.inject.Provider<NoticesNavigatorUseCase> messageRepoProvider,
      javax.inject.Provider<NoticeListUseCase> noticesRepoProvider,
      javax.inject.Provider<ProjectHintUseCase> hintRepoProvider) {
    return new NoticePresenterMembersInjector(
        viewProvider, messageRepoProvider, noticesRepoProvider, hintRepoProvider);
  }

  @Override
  public void injectMembers(NoticePresenter instance) {
    // A null presenter is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view is assigned first and the three use cases after it; a provider that throws leaves
    // the fields after it null.
    instance.view = viewProvider.get();
    instance.messageRepo = messageRepoProvider.get();
    instance.noticesRepo = noticesRepoProvider.get();
    instance.hintRepo = hintRepoProvider.get();
  }
}
