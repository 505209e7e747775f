/*
 * Gives a SaveStoreEventUseCase its repository from a provider, so the use case can save store
 * events.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class SaveStoreEventUseCaseMembersInjector implements MembersInjector<SaveStoreEventUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public SaveStoreEventUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    // This assert only runs when assertions are enabled; otherwise a null provider is accepted
    // here and fails at the first injection.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SaveStoreEventUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new SaveStoreEventUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SaveStoreEventUseCase instance) {
    // A null instance fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked for a repository on each injection.
    instance.repository = repositoryProvider.get();
  }
}
