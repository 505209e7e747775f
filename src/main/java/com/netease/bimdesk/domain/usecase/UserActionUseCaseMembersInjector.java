/*
 * Fills repository in a UserActionUseCase from a BimRepository provider; without this step
 * buildObservable would dereference a null field.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserActionUseCaseMembersInjector implements MembersInjector<UserActionUseCase> {
  private final Provider<BimRepository> repository;

  public UserActionUseCaseMembersInjector(Provider<BimRepository> repository) {
    assert repository != null;
    this.repository = repository;
  }

  public static MembersInjector<UserActionUseCase> create(Provider<BimRepository> repository) {
    return new UserActionUseCaseMembersInjector(repository);
  }

  @Override
  public void injectMembers(UserActionUseCase instance) {
    // Null instances are rejected with a message naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repository.get();
  }
}
