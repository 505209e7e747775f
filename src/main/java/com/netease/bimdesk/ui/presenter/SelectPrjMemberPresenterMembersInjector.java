/*
 * Dagger members injector for SelectPrjMemberPresenter: it holds one Provider per dependency and,
 * in injectMembers, writes each provider's value straight into the presenter's fields. The
 * constructor and create take the same six providers in the same order, which differs from the
 * field declaration order here. Because the fields are assigned directly, the presenter's fields
 * must stay visible from this package.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.ProjectUserListUseCase;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCase;
import com.netease.bimdesk.domain.usecase.UpdateMemberListUseCase;
import com.netease.bimdesk.domain.usecase.UserIdsUseCase;
import com.netease.bimdesk.domain.usecase.ProjectMemberListUseCase;
import com.netease.bimdesk.ui.view.contract.UserListView;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the six injectable fields of an existing SelectPrjMemberPresenter from their providers. It
 * never constructs the presenter itself.
 */
public final class SelectPrjMemberPresenterMembersInjector implements MembersInjector<SelectPrjMemberPresenter> {
  /**
   * Provides a UserIdsUseCase for the presenter's removeMembersUseCase field; provider names here
   * follow the target field, not the provided type.
   */
  private final Provider<UserIdsUseCase> removeMembersUseCaseProvider;
  private final Provider<ProjectMemberListUseCase> getProjectMemberUseCaseProvider;
  private final Provider<SaveStoreEventUseCase> uiEventUseCaseProvider;
  /**
   * Supplies the UserListView for memberView; it is the first value read during injection.
   */
  private final Provider<UserListView> memberViewProvider;
  private final Provider<UpdateMemberListUseCase> addProjectMembersUseCaseProvider;
  private final Provider<ProjectUserListUseCase> getEnterpriseMembersUseCaseProvider;

  public SelectPrjMemberPresenterMembersInjector(
      Provider<UserListView> memberViewProvider,
      Provider<ProjectMemberListUseCase> getProjectMemberUseCaseProvider,
      Provider<ProjectUserListUseCase> getEnterpriseMembersUseCaseProvider,
      Provider<UpdateMemberListUseCase> addProjectMembersUseCaseProvider,
      Provider<UserIdsUseCase> removeMembersUseCaseProvider,
      Provider<SaveStoreEventUseCase> uiEventUseCaseProvider) {
    // assert is checked only when assertions are enabled; without them a null provider is stored
    // and surfaces as a NullPointerException at injectMembers.
    assert memberViewProvider != null;
    this.memberViewProvider = memberViewProvider;
    assert getProjectMemberUseCaseProvider != null;
    this.getProjectMemberUseCaseProvider = getProjectMemberUseCaseProvider;
    assert getEnterpriseMembersUseCaseProvider != null;
    this.getEnterpriseMembersUseCaseProvider = getEnterpriseMembersUseCaseProvider;
    assert addProjectMembersUseCaseProvider != null;
    this.addProjectMembersUseCaseProvider = addProjectMembersUseCaseProvider;
    assert removeMembersUseCaseProvider != null;
    this.removeMembersUseCaseProvider = removeMembersUseCaseProvider;
    assert uiEventUseCaseProvider != null;
    this.uiEventUseCaseProvider = uiEventUseCaseProvider;
  }

  public static MembersInjector<SelectPrjMemberPresenter> create(
      Provider<UserListView> memberViewProvider,
      Provider<ProjectMemberListUseCase> getProjectMemberUseCaseProvider,
      Provider<ProjectUserListUseCase> getEnterpriseMembersUseCaseProvider,
      Provider<UpdateMemberListUseCase> addProjectMembersUseCaseProvider,
      Provider<UserIdsUseCase> removeMembersUseCaseProvider,
      Provider<SaveStoreEventUseCase> uiEventUseCaseProvider) {
    // Arguments pass through in constructor order; since all six provider types differ, a swapped
    // argument fails to compile.
    return new SelectPrjMemberPresenterMembersInjector(memberViewProvider,
      getProjectMemberUseCaseProvider,
      getEnterpriseMembersUseCaseProvider,
      addProjectMembersUseCaseProvider,
      removeMembersUseCaseProvider,
      uiEventUseCaseProvider);
  }

  @Override
  public void injectMembers(SelectPrjMemberPresenter instance) {
    // Checked first, so no field is assigned before the failure.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per call, so injecting the same presenter twice replaces every
    // field with whatever the providers return the second time.
    instance.memberView = memberViewProvider.get();
    instance.getProjectMemberUseCase = getProjectMemberUseCaseProvider.get();
    instance.getEnterpriseMembersUseCase = getEnterpriseMembersUseCaseProvider.get();
    instance.addProjectMembersUseCase = addProjectMembersUseCaseProvider.get();
    instance.removeMembersUseCase = removeMembersUseCaseProvider.get();
    instance.uiEventUseCase = uiEventUseCaseProvider.get();
  }
}
