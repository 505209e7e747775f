package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Every get() builds a new UserListUseCase and fills its injected fields. Nothing is cached.
 */
public final class UserListUseCaseFactory implements Factory<UserListUseCase> {
  private final MembersInjector<UserListUseCase> membersInjector;

  public UserListUseCaseFactory(MembersInjector<UserListUseCase> membersInjector) {
    // The assert runs only with assertions enabled. Otherwise a null injector fails when an
    // instance is first built.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UserListUseCase get() {
    return createUseCase();
  }

  public UserListUseCase createUseCase() {
    return MembersInjectors.injectMembers(membersInjector, new UserListUseCase());
  }

  public static Factory<UserListUseCase> create(
      MembersInjector<UserListUseCase> membersInjector) {
    return new UserListUseCaseFactory(membersInjector);
  }
}
