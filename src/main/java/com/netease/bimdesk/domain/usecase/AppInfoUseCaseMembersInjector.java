/*
 * Dagger MembersInjector for AppInfoUseCase that writes into its public repository field the
 * DataRepository that the provider returns, so buildObservable finds it set.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.DataRepository;
import javax.inject.Provider;

public final class AppInfoUseCaseMembersInjector implements MembersInjector<AppInfoUseCase> {
  private final Provider<DataRepository> repositoryProvider;

  public AppInfoUseCaseMembersInjector(Provider<DataRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Same as the constructor but typed as the MembersInjector interface, so callers don't depend on
   * this class.
   */
  public static MembersInjector<AppInfoUseCase> create(Provider<DataRepository> repositoryProvider) {
    return new AppInfoUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(AppInfoUseCase instance) {
    if (instance == null) {
      // A null target is rejected with an exception rather than silently skipped.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so whether instances share one repository depends
    // on how the provider is scoped.
    instance.repository = repositoryProvider.get();
  }
}
