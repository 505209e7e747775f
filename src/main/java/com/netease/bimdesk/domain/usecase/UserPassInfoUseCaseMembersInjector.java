/*
 * Sets repository on a UserPassInfoUseCase from a BimRepository provider;
 * UserPassInfoUseCaseFactory runs this step right after construction.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserPassInfoUseCaseMembersInjector implements MembersInjector<UserPassInfoUseCase> {
  private final Provider<BimRepository> repository;

  public UserPassInfoUseCaseMembersInjector(Provider<BimRepository> repository) {
    assert repository != null;
    this.repository = repository;
  }

  public static MembersInjector<UserPassInfoUseCase> create(Provider<BimRepository> repository) {
    return new UserPassInfoUseCaseMembersInjector(repository);
  }

  @Override
  public void injectMembers(UserPassInfoUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once for every instance injected.
    instance.repository = repository.get();
  }
}
