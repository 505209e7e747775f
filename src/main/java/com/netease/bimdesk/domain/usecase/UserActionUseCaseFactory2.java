package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() returns a new UserActionUseCase2 and fills repository through the injector. Nothing
 * is cached.
 */
@SuppressWarnings("all")
public final class UserActionUseCaseFactory2 implements Factory<UserActionUseCase2> {
  private final MembersInjector<UserActionUseCase2> membersInjector;

  public UserActionUseCaseFactory2(MembersInjector<UserActionUseCase2> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UserActionUseCase2 get() {
    return MembersInjectors.injectMembers(membersInjector, new UserActionUseCase2());
  }

  public static Factory<UserActionUseCase2> create(
      MembersInjector<UserActionUseCase2> membersInjector) {
    return new UserActionUseCaseFactory2(membersInjector);
  }
}
