/*
 * Gives each FlatLevelsUseCase its BimRepository by assigning the package-private repository field
 * from a provider.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlatLevelsUseCaseMembersInjector
    implements MembersInjector<FlatLevelsUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public FlatLevelsUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    // Being an assert, this null check only runs when JVM assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FlatLevelsUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new FlatLevelsUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(FlatLevelsUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once for each injected instance, so whether instances share a
    // repository depends on the provider's binding.
    instance.repository = repositoryProvider.get();
  }
}
