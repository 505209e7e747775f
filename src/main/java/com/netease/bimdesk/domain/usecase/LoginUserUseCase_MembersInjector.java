/*
 * Fills the repository field of a LoginUserUseCase from a BimRepository provider. The factory
 * applies it to each new instance right after construction.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginUserUseCase_MembersInjector implements MembersInjector<LoginUserUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public LoginUserUseCase_MembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LoginUserUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new LoginUserUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LoginUserUseCase instance) {
    // Rejects a null target with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is consulted on each injection, so instance sharing follows its scope.
    instance.repository = repositoryProvider.get();
  }
}
