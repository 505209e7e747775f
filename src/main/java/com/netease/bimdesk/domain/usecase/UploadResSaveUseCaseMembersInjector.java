/*
 * Sets the repository on an UploadResSaveUseCase from a provider; without it the use case throws
 * when building its observable.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class UploadResSaveUseCaseMembersInjector implements MembersInjector<UploadResSaveUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public UploadResSaveUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails at the first injection.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UploadResSaveUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new UploadResSaveUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UploadResSaveUseCase instance) {
    // A null instance fails with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried for each instance injected.
    instance.repository = repositoryProvider.get();
  }
}
