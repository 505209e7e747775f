/*
 * Builds UserIdsUseCase instances for injection. Each get call creates a new use case and runs it
 * through the members injector, so its data repository is set. create wraps an injector in a new
 * factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class UserIdsUseCaseFactory implements Factory<UserIdsUseCase> {
  private final MembersInjector<UserIdsUseCase> membersInjector;

  public UserIdsUseCaseFactory(MembersInjector<UserIdsUseCase> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UserIdsUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new UserIdsUseCase());
  }

  public static Factory<UserIdsUseCase> create(MembersInjector<UserIdsUseCase> membersInjector) {
    return new UserIdsUseCaseFactory(membersInjector);
  }
}
