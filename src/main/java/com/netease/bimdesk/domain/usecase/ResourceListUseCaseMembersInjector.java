/*
 * Dagger MembersInjector for ResourceListUseCase that sets its package-private repository field
 * from the BimRepository provider, which buildObservable needs to list resources by parent.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;
import javax.inject.Provider;

public final class ResourceListUseCaseMembersInjector
    implements MembersInjector<ResourceListUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public ResourceListUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ResourceListUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new ResourceListUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ResourceListUseCase instance) {
    // Injecting into null fails fast with an exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh provider lookup per injection; the provider's scope decides whether the repository
    // is shared.
    instance.repository = repositoryProvider.get();
  }
}
