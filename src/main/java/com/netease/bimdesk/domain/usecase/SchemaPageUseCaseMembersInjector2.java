package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the package-private repository field. The provider is asked again for every instance.
 */
@SuppressWarnings("all")
public final class SchemaPageUseCaseMembersInjector2 implements MembersInjector<SchemaPageUseCase2> {
  private final Provider<BimRepository> repositoryProvider;

  public SchemaPageUseCaseMembersInjector2(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SchemaPageUseCase2> create(
      Provider<BimRepository> repositoryProvider) {
    return new SchemaPageUseCaseMembersInjector2(repositoryProvider);
  }

  @Override
  public void injectMembers(SchemaPageUseCase2 instance) {
    // A null target is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
