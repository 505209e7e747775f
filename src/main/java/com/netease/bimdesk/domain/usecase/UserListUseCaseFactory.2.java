package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Every get() makes a new use case and injects its repository, so callers never share filter
 * state.
 */
public final class UserListUseCaseFactory implements Factory<UserListUseCase2> {
  private final MembersInjector<UserListUseCase2> provider;

  public UserListUseCaseFactory(MembersInjector<UserListUseCase2> provider) {
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UserListUseCase2 get() {
    return newInstance();
  }

  public UserListUseCase2 newInstance() {
    return MembersInjectors.injectMembers(provider, new UserListUseCase2());
  }

  public static Factory<UserListUseCase2> create(MembersInjector<UserListUseCase2> provider) {
    return new UserListUseCaseFactory(provider);
  }
}
