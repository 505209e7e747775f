/*
 * Fills the view and use-case fields of an already built ApproveHistoryPresenter from two
 * providers. Callers get an injector through create and then call injectMembers on each presenter.
 * Each call asks both providers again, so the providers decide whether presenters share the same
 * view or use case.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase;
import com.netease.bimdesk.ui.view.contract.ApproveTaskTotalView;
import javax.inject.Provider;

public final class ApproveHistoryPresenterMembersInjector implements MembersInjector<ApproveHistoryPresenter>{
  private final Provider<ApproveTaskTotalView> viewProvider;
  private final Provider<ApproveTaskPageUseCase> useCaseProvider;

  public ApproveHistoryPresenterMembersInjector(Provider<ApproveTaskTotalView> viewProvider, Provider<ApproveTaskPageUseCase> useCaseProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // only fails with a NullPointerException once injectMembers calls it.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<ApproveHistoryPresenter> create(Provider<ApproveTaskTotalView> viewProvider, Provider<ApproveTaskPageUseCase> useCaseProvider) {  
      return new com.netease.bimdesk.ui.presenter.ApproveHistoryPresenterMembersInjector(viewProvider, useCaseProvider);
  }

  @Override
  public void injectMembers(ApproveHistoryPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance is rejected before either provider is asked; the view is then set first and
    // the use case second.
    instance.view = viewProvider.get();
    instance.approveTaskUseCase = useCaseProvider.get();
  }

}
