/*
 * Assigns the package-private repository field of a ProjectMemberListUseCase from a provider,
 * writing it directly because both classes share a package. The provider is asked again on each
 * injection, so whether instances share a repository depends on its scope.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectMemberListUseCaseMembersInjector implements MembersInjector<ProjectMemberListUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public ProjectMemberListUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ProjectMemberListUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new ProjectMemberListUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ProjectMemberListUseCase instance) {
    // A null target is rejected with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
