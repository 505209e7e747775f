/*
 * Fills the public repository field of a ProjectDetailByIdUseCase from its provider. The matching
 * factory applies it to every instance it builds. The provider is queried on each injection, so
 * sharing of the repository depends on its scope. The use case's own checks throw if this step is
 * skipped.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectDetailByIdUseCaseMembersInjector implements MembersInjector<ProjectDetailByIdUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public ProjectDetailByIdUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ProjectDetailByIdUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new ProjectDetailByIdUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ProjectDetailByIdUseCase instance) {
    // A null target fails fast with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
