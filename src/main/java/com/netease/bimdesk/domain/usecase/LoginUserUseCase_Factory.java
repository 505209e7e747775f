/*
 * Supplies a new LoginUserUseCase from each get(), constructed directly and passed through the
 * members injector so its repository is set. create() wraps an injector in a factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginUserUseCase_Factory implements Factory<LoginUserUseCase> {
  private final MembersInjector<LoginUserUseCase> membersInjector;

  public LoginUserUseCase_Factory(MembersInjector<LoginUserUseCase> membersInjector) {
    // Only enforced when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LoginUserUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new LoginUserUseCase());
  }

  public static Factory<LoginUserUseCase> create(MembersInjector<LoginUserUseCase> membersInjector) {
    return new LoginUserUseCase_Factory(membersInjector);
  }
}
