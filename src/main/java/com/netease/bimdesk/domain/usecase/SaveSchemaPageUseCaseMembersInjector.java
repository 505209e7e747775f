/*
 * Fills the repository field of a SaveSchemaPageUseCase from a provider, which the use case needs
 * to save pages.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class SaveSchemaPageUseCaseMembersInjector implements MembersInjector<SaveSchemaPageUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public SaveSchemaPageUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    // The assert is skipped unless assertions are enabled, so a null provider may be stored and
    // fail at the first injection.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SaveSchemaPageUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new SaveSchemaPageUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SaveSchemaPageUseCase instance) {
    // A null instance fails with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried again for each instance injected.
    instance.repository = repositoryProvider.get();
  }
}
