/*
 * Dagger members injector that sets three fields of an existing ApproveAlreadyPresenter, the view
 * and two use cases, from stored providers. It never creates the presenter and writes fields
 * directly, so it must share the presenter's package.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.ui.view.contract.ApproveTaskView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsInjector
    implements MembersInjector<ApproveAlreadyPresenter> {
  /**
   * A provider of the ApproveTaskView, not the view itself; get() is called on each injection.
   */
  private final Provider<ApproveTaskView> view;

  private final Provider<ApproveTaskPageUseCase> useCaseProvider;

  /**
   * Feeds the presenter's storeEventUseCase field despite its name.
   */
  private final Provider<StoreEventUseCase> settingsProvider;

  public SettingsInjector(
      Provider<ApproveTaskView> view,
      Provider<ApproveTaskPageUseCase> useCaseProvider,
      Provider<StoreEventUseCase> settingsProvider) {
    assert view != null;
    this.view = view;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<ApproveAlreadyPresenter> create(
      Provider<ApproveTaskView> view,
      Provider<ApproveTaskPageUseCase> useCaseProvider,
      Provider<StoreEventUseCase> settingsProvider) {
    return new SettingsInjector(view, useCaseProvider, settingsProvider);
  }

  @Override
  public void injectMembers(ApproveAlreadyPresenter instance) {
    // Rejects null before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.view = view.get();
    instance.approveTaskPageUseCase = useCaseProvider.get();
    instance.storeEventUseCase = settingsProvider.get();
  }
}
