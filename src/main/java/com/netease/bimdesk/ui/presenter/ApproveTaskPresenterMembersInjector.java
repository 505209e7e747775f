package com.netease.bimdesk.ui.presenter;

import c.b_2;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.ui.view.contract.ApproveTaskListView;

import javax.a.a_2;

/**
 * Fills the view and both use-case fields of ApproveTaskPresenter.
 */
public final class ApproveTaskPresenterMembersInjector
    implements b_2<ApproveTaskPresenter> {
  private final a_2<ApproveTaskListView> viewProvider;

  private final a_2<ApproveTaskPageUseCase> approveTaskUseCaseProvider;

  private final a_2<StoreEventUseCase> storeEventUseCaseProvider;

  public ApproveTaskPresenterMembersInjector(
      a_2<ApproveTaskListView> viewProvider,
      a_2<ApproveTaskPageUseCase> approveTaskUseCaseProvider,
      a_2<StoreEventUseCase> storeEventUseCaseProvider) {
    // These asserts check only when assertions are enabled.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert approveTaskUseCaseProvider != null;
    this.approveTaskUseCaseProvider = approveTaskUseCaseProvider;
    assert storeEventUseCaseProvider != null;
    this.storeEventUseCaseProvider = storeEventUseCaseProvider;
  }

  public static b_2<ApproveTaskPresenter> create(
      a_2<ApproveTaskListView> viewProvider,
      a_2<ApproveTaskPageUseCase> approveTaskUseCaseProvider,
      a_2<StoreEventUseCase> storeEventUseCaseProvider) {
    return new ApproveTaskPresenterMembersInjector(
        viewProvider, approveTaskUseCaseProvider, storeEventUseCaseProvider);
  }

  @Override
  public void a(ApproveTaskPresenter instance) {
    // A null target fails before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.view = viewProvider.b();
    instance.approveTaskUseCase = approveTaskUseCaseProvider.b();
    instance.storeEventUseCase = storeEventUseCaseProvider.b();
  }
}
