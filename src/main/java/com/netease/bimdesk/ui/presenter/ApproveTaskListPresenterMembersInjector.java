/*
 * Sets the view and use-case fields of an ApproveTaskListPresenter from two providers. It is
 * created through create and used on each new presenter. A null presenter is rejected, and every
 * injection asks both providers again.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.usecase.ApproveTaskPageUseCase;
import com.netease.bimdesk.ui.view.contract.ApproveTaskPageView;
import javax.inject.Provider;

public final class ApproveTaskListPresenterMembersInjector implements MembersInjector<ApproveTaskListPresenter>{
  private final Provider<ApproveTaskPageView> viewProvider;
  private final Provider<ApproveTaskPageUseCase> useCaseProvider;

  public ApproveTaskListPresenterMembersInjector(Provider<ApproveTaskPageView> viewProvider, Provider<ApproveTaskPageUseCase> useCaseProvider) {  
    // Null checks here depend on assertions being enabled; otherwise a null provider is stored and
    // fails only later, inside injectMembers.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<ApproveTaskListPresenter> create(Provider<ApproveTaskPageView> viewProvider, Provider<ApproveTaskPageUseCase> useCaseProvider) {  
      return new com.netease.bimdesk.ui.presenter.ApproveTaskListPresenterMembersInjector(viewProvider, useCaseProvider);
  }

  @Override
  public void injectMembers(ApproveTaskListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view is set first and then the use case, each from a fresh provider call.
    instance.view = viewProvider.get();
    instance.useCase = useCaseProvider.get();
  }

}
