/*
 * Puts a repository from the provider into a CheckUserRightUseCase's package-level field, which
 * buildObservable then passes to DownloadTaskUtils.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.netease.bimdesk.domain.repository.BimRepository;

public final class CheckUserRightUseCaseMembersInjector implements MembersInjector<CheckUserRightUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public CheckUserRightUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CheckUserRightUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new CheckUserRightUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CheckUserRightUseCase instance) {
    if (instance == null) {
      // A null target throws here, before the provider is consulted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection; whether the result is shared is up to its
    // binding.
    instance.repository = repositoryProvider.get();
  }

}
