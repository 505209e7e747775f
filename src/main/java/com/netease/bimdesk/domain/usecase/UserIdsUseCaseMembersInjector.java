/*
 * Sets the data repository on a UserIdsUseCase from a provider; without it the use case's
 * buildObservable throws.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.DataRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class UserIdsUseCaseMembersInjector implements MembersInjector<UserIdsUseCase> {
  private final Provider<DataRepository> repositoryProvider;

  public UserIdsUseCaseMembersInjector(Provider<DataRepository> repositoryProvider) {
    // The assert is active only when assertions are enabled, so a null provider may pass here and
    // fail at the first injection.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserIdsUseCase> create(
      Provider<DataRepository> repositoryProvider) {
    return new UserIdsUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UserIdsUseCase instance) {
    // A null instance is rejected with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new provider lookup happens for each instance injected.
    instance.mKRepository = repositoryProvider.get();
  }
}
