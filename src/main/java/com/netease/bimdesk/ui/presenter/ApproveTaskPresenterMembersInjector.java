/*
 * Assigns an ApproveTaskPresenter's view, page use case and store-event use case from three
 * javax.inject providers. The constructor and static create only keep the providers. injectMembers
 * fetches one value from each provider per call and writes it straight into the presenter's
 * package-private fields.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.ui.view.contract.ApproveTaskListView;

import javax.inject.Provider;

public final class ApproveTaskPresenterMembersInjector
    implements MembersInjector<ApproveTaskPresenter> {
  private final Provider<ApproveTaskListView> viewProvider;

  private final Provider<ApproveTaskPageUseCase> approveTaskUseCaseProvider;

  private final Provider<StoreEventUseCase> storeEventUseCaseProvider;

  public ApproveTaskPresenterMembersInjector(
      Provider<ApproveTaskListView> viewProvider,
      Provider<ApproveTaskPageUseCase> approveTaskUseCaseProvider,
      Provider<StoreEventUseCase> storeEventUseCaseProvider) {
    // Each provider is asserted non-null before it is stored, but only when assertions are
    // enabled.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert approveTaskUseCaseProvider != null;
    this.approveTaskUseCaseProvider = approveTaskUseCaseProvider;
    assert storeEventUseCaseProvider != null;
    this.storeEventUseCaseProvider = storeEventUseCaseProvider;
  }

  public static MembersInjector<ApproveTaskPresenter> create(
      Provider<ApproveTaskListView> viewProvider,
      Provider<ApproveTaskPageUseCase> approveTaskUseCaseProvider,
      Provider<StoreEventUseCase> storeEventUseCaseProvider) {
    return new ApproveTaskPresenterMembersInjector(
        viewProvider, approveTaskUseCaseProvider, storeEventUseCaseProvider);
  }

  @Override
  public void injectMembers(ApproveTaskPresenter instance) {
    // A null instance throws NullPointerException before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each presenter receives whatever its providers return at this moment; whether two presenters
    // share a use case depends on how those providers are scoped.
    instance.view = viewProvider.get();
    instance.approveTaskUseCase = approveTaskUseCaseProvider.get();
    instance.storeEventUseCase = storeEventUseCaseProvider.get();
  }
}
