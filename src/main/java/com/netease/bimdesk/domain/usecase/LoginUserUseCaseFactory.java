package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Despite its name, this factory builds LoginUserUseCase2. A new instance is injected on every
 * get(), and none is reused.
 */
public final class LoginUserUseCaseFactory implements Factory<LoginUserUseCase2> {
  private final MembersInjector<LoginUserUseCase2> membersInjector;

  public LoginUserUseCaseFactory(MembersInjector<LoginUserUseCase2> membersInjector) {
    // The assert is checked only with assertions enabled. Otherwise a null injector fails only
    // when an instance is built.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LoginUserUseCase2 get() {
    return createUseCase();
  }

  public LoginUserUseCase2 createUseCase() {
    return MembersInjectors.injectMembers(membersInjector, new LoginUserUseCase2());
  }

  public static Factory<LoginUserUseCase2> create(
      MembersInjector<LoginUserUseCase2> membersInjector) {
    return new LoginUserUseCaseFactory(membersInjector);
  }
}
