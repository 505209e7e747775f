/*
 * Fills an UpdateProjectInfoUseCase's package-private repository field from a Provider, so this
 * class must stay in the same package.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.netease.bimdesk.domain.repository.BimRepository;

public final class UpdateProjectInfoUseCaseMembersInjector implements MembersInjector<UpdateProjectInfoUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public UpdateProjectInfoUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UpdateProjectInfoUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new UpdateProjectInfoUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UpdateProjectInfoUseCase instance) {
    if (instance == null) {
      // A null target fails immediately, before the provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called afresh for each instance, so sharing a repository is up to its
    // binding.
    instance.repository = repositoryProvider.get();
  }

}
