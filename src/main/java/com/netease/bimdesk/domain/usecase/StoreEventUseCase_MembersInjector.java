/*
 * Fills the repository field of a StoreEventUseCase from a BimRepository provider. The factory
 * runs it on every fresh instance.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StoreEventUseCase_MembersInjector
    implements MembersInjector<StoreEventUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public StoreEventUseCase_MembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<StoreEventUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new StoreEventUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(StoreEventUseCase instance) {
    // A null target ends in a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so sharing follows the provider's scope.
    instance.repository = repositoryProvider.get();
  }
}
