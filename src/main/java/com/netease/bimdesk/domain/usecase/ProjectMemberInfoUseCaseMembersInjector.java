/*
 * Sets the repository field of each ProjectMemberInfoUseCase from a BimRepository provider. The
 * factory runs it on every new instance, and create is a static shorthand for the constructor.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;
import javax.inject.Provider;

public final class ProjectMemberInfoUseCaseMembersInjector
    implements MembersInjector<ProjectMemberInfoUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public ProjectMemberInfoUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ProjectMemberInfoUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new ProjectMemberInfoUseCaseMembersInjector(repositoryProvider);
  }

  @Override
public void injectMembers(ProjectMemberInfoUseCase instance) {
    // Rejects a null target with NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

}
