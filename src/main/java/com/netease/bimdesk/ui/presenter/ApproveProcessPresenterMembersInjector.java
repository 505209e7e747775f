/*
 * Sets the view and use-case fields of an ApproveProcessPresenter from two providers. It is
 * obtained through create and used by the presenter factory on every new presenter. Each injection
 * asks both providers again.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.usecase.ApproveProcessInfoUseCase;
import com.netease.bimdesk.ui.view.contract.ApproveProcessView;
import javax.inject.Provider;

public final class ApproveProcessPresenterMembersInjector implements MembersInjector<ApproveProcessPresenter>{
  private final Provider<ApproveProcessView> viewProvider;
  private final Provider<ApproveProcessInfoUseCase> useCaseProvider;

  public ApproveProcessPresenterMembersInjector(Provider<ApproveProcessView> viewProvider, Provider<ApproveProcessInfoUseCase> useCaseProvider) {  
    // These asserts take effect only with assertions enabled; without them a null provider
    // surfaces as a NullPointerException inside injectMembers.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<ApproveProcessPresenter> create(Provider<ApproveProcessView> viewProvider, Provider<ApproveProcessInfoUseCase> useCaseProvider) {  
      return new com.netease.bimdesk.ui.presenter.ApproveProcessPresenterMembersInjector(viewProvider, useCaseProvider);
  }

  @Override
  public void injectMembers(ApproveProcessPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be set here, because the presenter's accessors throw while either one is
    // null.
    instance.view = viewProvider.get();
    instance.useCase = useCaseProvider.get();
  }

}
