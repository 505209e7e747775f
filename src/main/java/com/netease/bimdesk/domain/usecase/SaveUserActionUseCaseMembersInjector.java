/*
 * Fills the repository field of a SaveUserActionUseCase from a provider, so the use case can save
 * user actions.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class SaveUserActionUseCaseMembersInjector implements MembersInjector<SaveUserActionUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public SaveUserActionUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    // The assert is active only when assertions are enabled; otherwise a null provider passes here
    // and fails at the first injection.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SaveUserActionUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new SaveUserActionUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SaveUserActionUseCase instance) {
    // Injecting into null fails with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new provider lookup is made for each instance injected.
    instance.repository = repositoryProvider.get();
  }
}
