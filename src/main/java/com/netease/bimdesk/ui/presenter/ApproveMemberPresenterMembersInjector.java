/*
 * Fills the three package-visible dependency fields of an ApproveMemberPresenter from Dagger
 * providers. create and the constructor only store the providers, and nothing is fetched until
 * injectMembers runs. That call reads one value from each provider and assigns it, so the
 * providers must be able to supply values at injection time, not at construction.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.usecase.CheckUploadStateUseCase;
import com.netease.bimdesk.domain.usecase.ProjectMemberInfoUseCase;
import com.netease.bimdesk.ui.view.contract.ProjectMemberView;
import javax.inject.Provider;

public final class ApproveMemberPresenterMembersInjector implements MembersInjector<ApproveMemberPresenter> {
  private final Provider<ProjectMemberInfoUseCase> projectMemberInfoUseCaseProvider;
  private final Provider<CheckUploadStateUseCase> checkUploadStateUseCaseProvider;
  private final Provider<ProjectMemberView> viewProvider;

  public ApproveMemberPresenterMembersInjector(Provider<ProjectMemberInfoUseCase> projectMemberInfoUseCaseProvider,
      Provider<CheckUploadStateUseCase> checkUploadStateUseCaseProvider,
      Provider<ProjectMemberView> viewProvider) {
    // Asserts run only when the JVM has assertions enabled; otherwise a null provider is stored
    // and fails later with a NullPointerException inside injectMembers.
    assert projectMemberInfoUseCaseProvider != null;
    this.projectMemberInfoUseCaseProvider = projectMemberInfoUseCaseProvider;
    assert checkUploadStateUseCaseProvider != null;
    this.checkUploadStateUseCaseProvider = checkUploadStateUseCaseProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public void injectMembers(ApproveMemberPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider again, in a fixed order: member-info use case, upload-state
    // use case, then view.
    instance.projectMemberInfoUseCase = projectMemberInfoUseCaseProvider.get();
    instance.checkUploadStateUseCase = checkUploadStateUseCaseProvider.get();
    instance.view = viewProvider.get();
  }

  public static MembersInjector<ApproveMemberPresenter> create(Provider<ProjectMemberInfoUseCase> projectMemberInfoUseCaseProvider,
      Provider<CheckUploadStateUseCase> checkUploadStateUseCaseProvider,
      Provider<ProjectMemberView> viewProvider) {
    return new ApproveMemberPresenterMembersInjector(projectMemberInfoUseCaseProvider, checkUploadStateUseCaseProvider, viewProvider);
  }
}
