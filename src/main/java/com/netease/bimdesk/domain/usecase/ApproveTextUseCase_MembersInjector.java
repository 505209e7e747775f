/*
 * Injects a BimRepository from a Provider into the repository field of an ApproveTextUseCase, as
 * the factory does for each new instance.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApproveTextUseCase_MembersInjector
    implements MembersInjector<ApproveTextUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public ApproveTextUseCase_MembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ApproveTextUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new ApproveTextUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ApproveTextUseCase instance) {
    // A null instance ends in a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called anew each time, so sharing depends on its scope.
    instance.repository = repositoryProvider.get();
  }
}
