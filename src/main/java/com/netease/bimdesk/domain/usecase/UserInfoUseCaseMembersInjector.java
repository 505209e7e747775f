/*
 * Assigns a BimRepository, requested from its provider once per instance, to the package-private
 * repository field of each UserInfoUseCase.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoUseCaseMembersInjector
    implements MembersInjector<UserInfoUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public UserInfoUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    // The null check is an assert, so it only runs when JVM assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UserInfoUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new UserInfoUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UserInfoUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each instance receives whatever the provider returns on this call.
    instance.repository = repositoryProvider.get();
  }
}
