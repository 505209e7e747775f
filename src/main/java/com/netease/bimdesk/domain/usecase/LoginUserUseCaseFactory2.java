/*
 * Dagger factory whose get() makes a new LoginUserUseCase3 and runs the injector on it, so
 * repository is filled before use.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginUserUseCaseFactory2 implements Factory<LoginUserUseCase3> {
  private final MembersInjector<LoginUserUseCase3> provider;

  public LoginUserUseCaseFactory2(MembersInjector<LoginUserUseCase3> provider) {
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public LoginUserUseCase3 get() {
    return MembersInjectors.injectMembers(provider, new LoginUserUseCase3());
  }

  public static Factory<LoginUserUseCase3> create(
      MembersInjector<LoginUserUseCase3> provider) {
    return new LoginUserUseCaseFactory2(provider);
  }
}
