/*
 * Sets the package-private repository field of a CheckProjectStatusUseCase from a Provider, so
 * this class must stay in the same package to write it.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.netease.bimdesk.domain.repository.BimRepository;

public final class CheckProjectStatusUseCaseMembersInjector implements MembersInjector<CheckProjectStatusUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public CheckProjectStatusUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CheckProjectStatusUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new CheckProjectStatusUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CheckProjectStatusUseCase instance) {
    if (instance == null) {
      // Null instances are refused with a NullPointerException before the provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider anew rather than caching one repository.
    instance.repository = repositoryProvider.get();
  }

}
