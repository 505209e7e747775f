package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Despite its name, this factory builds UserInfoUseCase. A new instance is injected on every
 * get(), and none is reused.
 */
public final class UserInfoUseCaseFactory implements Factory<UserInfoUseCase> {
  private final MembersInjector<UserInfoUseCase> membersInjector;

  public UserInfoUseCaseFactory(MembersInjector<UserInfoUseCase> membersInjector) {
    // The assert is checked only with assertions enabled. Otherwise a null injector fails only
    // when an instance is built.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UserInfoUseCase get() {
    return createUseCase();
  }

  public UserInfoUseCase createUseCase() {
    return MembersInjectors.injectMembers(membersInjector, new UserInfoUseCase());
  }

  public static Factory<UserInfoUseCase> create(
      MembersInjector<UserInfoUseCase> membersInjector) {
    return new UserInfoUseCaseFactory(membersInjector);
  }
}
