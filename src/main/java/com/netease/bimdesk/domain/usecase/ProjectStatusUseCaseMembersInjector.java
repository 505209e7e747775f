/*
 * Sets the repository field of a ProjectStatusUseCase from a provider, and the matching factory
 * runs it for each new instance. The field is package-private, so it is assigned directly from
 * this package. The provider is consulted on every injection.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectStatusUseCaseMembersInjector implements MembersInjector<ProjectStatusUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public ProjectStatusUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ProjectStatusUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new ProjectStatusUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ProjectStatusUseCase instance) {
    // A null target fails fast with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
