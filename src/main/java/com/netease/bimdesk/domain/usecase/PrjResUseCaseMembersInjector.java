/*
 * Fills the repository field of a PrjResUseCase from a provider, so the use case can reach the
 * repository when it builds its observable.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class PrjResUseCaseMembersInjector implements MembersInjector<PrjResUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public PrjResUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    // This assert only runs when assertions are enabled; otherwise a null provider is accepted
    // here and fails at the first injection.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PrjResUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new PrjResUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PrjResUseCase instance) {
    // A null instance fails at once with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
