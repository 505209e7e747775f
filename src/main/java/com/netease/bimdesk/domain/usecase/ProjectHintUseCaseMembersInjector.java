/*
 * Fills the public repository field of a ProjectHintUseCase from a provider of DataRepository, not
 * BimRepository. The matching factory runs it on every instance it creates. Each injection queries
 * the provider anew, so sharing depends on the provider's scope.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.DataRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectHintUseCaseMembersInjector implements MembersInjector<ProjectHintUseCase> {
  private final Provider<DataRepository> repositoryProvider;

  public ProjectHintUseCaseMembersInjector(Provider<DataRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ProjectHintUseCase> create(Provider<DataRepository> repositoryProvider) {
    return new ProjectHintUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ProjectHintUseCase instance) {
    // A null target fails fast with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
