/*
 * Writes a BimRepository from its provider into the package-private repository field of a
 * LoginUserUseCase3; LoginUserUseCaseFactory2 runs this step after construction.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginUserUseCaseMembersInjector2 implements MembersInjector<LoginUserUseCase3> {
  private final Provider<BimRepository> repository;

  public LoginUserUseCaseMembersInjector2(Provider<BimRepository> repository) {
    assert repository != null;
    this.repository = repository;
  }

  public static MembersInjector<LoginUserUseCase3> create(Provider<BimRepository> repository) {
    return new LoginUserUseCaseMembersInjector2(repository);
  }

  @Override
  public void injectMembers(LoginUserUseCase3 instance) {
    // Rejects null explicitly, so the failure message names the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repository.get();
  }
}
