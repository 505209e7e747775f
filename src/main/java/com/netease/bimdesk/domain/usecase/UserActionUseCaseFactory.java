/*
 * Each get() creates a new UserActionUseCase and passes it through the members injector, so
 * repository is set before it is returned.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserActionUseCaseFactory implements Factory<UserActionUseCase> {
  private final MembersInjector<UserActionUseCase> provider;

  public UserActionUseCaseFactory(MembersInjector<UserActionUseCase> provider) {
    // Enforced only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UserActionUseCase get() {
    return MembersInjectors.injectMembers(provider, new UserActionUseCase());
  }

  public static Factory<UserActionUseCase> create(
      MembersInjector<UserActionUseCase> provider) {
    return new UserActionUseCaseFactory(provider);
  }
}
