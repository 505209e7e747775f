/*
 * Dagger MembersInjector for PreviewListUseCase; it writes the BimRepository from the provider
 * into the package-private repository field, which is used both to list downloads and to remove
 * tasks during filtering.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;
import javax.inject.Provider;

public final class PreviewListUseCaseMembersInjector implements MembersInjector<PreviewListUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public PreviewListUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PreviewListUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new PreviewListUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PreviewListUseCase instance) {
    if (instance == null) {
      // Null targets are rejected with an exception.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked per injection, so sharing of the repository follows its scope.
    instance.repository = repositoryProvider.get();
  }
}
