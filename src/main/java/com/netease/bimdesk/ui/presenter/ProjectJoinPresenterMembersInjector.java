/*
 * Assigns ProjectJoinPresenter's two use cases and its SearchableView from providers captured at
 * construction. Each injectMembers call reads every provider once, in the order apply use case,
 * join use case, view. It writes package-private fields, which is why it sits in the presenter's
 * package.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.ChangePasswordUseCase;
import com.netease.bimdesk.domain.usecase.ProjectExistsUseCase;
import com.netease.bimdesk.ui.view.contract.SearchableView;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectJoinPresenterMembersInjector implements MembersInjector<ProjectJoinPresenter> {
  private final Provider<ProjectExistsUseCase> applyUseCaseProvider;
  private final Provider<ChangePasswordUseCase> joinProjectUseCaseProvider;
  private final Provider<SearchableView> viewProvider;

  public ProjectJoinPresenterMembersInjector(
      Provider<ProjectExistsUseCase> applyUseCaseProvider, 
      Provider<ChangePasswordUseCase> joinProjectUseCaseProvider, 
      Provider<SearchableView> viewProvider) {
    assert applyUseCaseProvider != null;
    this.applyUseCaseProvider = applyUseCaseProvider;
    assert joinProjectUseCaseProvider != null;
    this.joinProjectUseCaseProvider = joinProjectUseCaseProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<ProjectJoinPresenter> create(
      Provider<ProjectExistsUseCase> applyUseCaseProvider, 
      Provider<ChangePasswordUseCase> joinProjectUseCaseProvider, 
      Provider<SearchableView> viewProvider) {
    return new ProjectJoinPresenterMembersInjector(applyUseCaseProvider, joinProjectUseCaseProvider, viewProvider);
  }

  @Override
  public void injectMembers(ProjectJoinPresenter instance) {
    // A null instance fails fast with a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.applyUseCase = applyUseCaseProvider.get();
    // This field is typed ChangePasswordUseCase, and the presenter calls setCredentials on it in
    // joinProject.
    instance.joinProjectUseCase = joinProjectUseCaseProvider.get();
    instance.view = viewProvider.get();
  }
}
