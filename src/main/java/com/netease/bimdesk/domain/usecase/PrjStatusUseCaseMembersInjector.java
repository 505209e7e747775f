/*
 * Sets the data repository on a PrjStatusUseCase from a provider; buildObservable in that class
 * throws if this has not happened first.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.DataRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class PrjStatusUseCaseMembersInjector implements MembersInjector<PrjStatusUseCase> {
  private final Provider<DataRepository> repositoryProvider;

  public PrjStatusUseCaseMembersInjector(Provider<DataRepository> repositoryProvider) {
    // The assert is skipped when assertions are disabled, so a null provider would then only fail
    // on the first injection.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PrjStatusUseCase> create(
      Provider<DataRepository> repositoryProvider) {
    return new PrjStatusUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PrjStatusUseCase instance) {
    // Injecting into null fails with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether instances share one repository
    // depends on how the provider is bound.
    instance.mKRepository = repositoryProvider.get();
  }
}
