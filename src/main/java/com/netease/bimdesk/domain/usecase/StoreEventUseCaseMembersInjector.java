package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the package-private repository field. The provider is queried on every injection, so its
 * scope decides whether the repository is shared.
 */
@SuppressWarnings("all")
public final class StoreEventUseCaseMembersInjector implements MembersInjector<StoreEventUseCase2> {
  private final Provider<BimRepository> repositoryProvider;

  public StoreEventUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<StoreEventUseCase2> create(
      Provider<BimRepository> repositoryProvider) {
    return new StoreEventUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(StoreEventUseCase2 instance) {
    // A null target is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
