/*
 * Dagger factory returning a new UserPassInfoUseCase from each get(), with the members injector
 * run first so repository is filled.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserPassInfoUseCaseFactory implements Factory<UserPassInfoUseCase> {
  private final MembersInjector<UserPassInfoUseCase> provider;

  public UserPassInfoUseCaseFactory(MembersInjector<UserPassInfoUseCase> provider) {
    // Checked only when assertions are on.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UserPassInfoUseCase get() {
    return MembersInjectors.injectMembers(provider, new UserPassInfoUseCase());
  }

  public static Factory<UserPassInfoUseCase> create(
      MembersInjector<UserPassInfoUseCase> provider) {
    return new UserPassInfoUseCaseFactory(provider);
  }
}
