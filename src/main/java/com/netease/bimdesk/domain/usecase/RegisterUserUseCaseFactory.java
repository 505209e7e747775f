/*
 * Supplies RegisterUserUseCase objects to Dagger; get builds a fresh instance and passes it
 * through the members injector, so registration details set on one instance never reach another.
 */
package com.netease.bimdesk.domain.usecase;

public final class RegisterUserUseCaseFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;
  private final dagger.MembersInjector<RegisterUserUseCase> provider;

  static {
    assertionsOff = true;
  }

  public RegisterUserUseCaseFactory(dagger.MembersInjector<RegisterUserUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }


  public RegisterUserUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new RegisterUserUseCase());
  }

  /**
   * Wraps the injector in a new factory; nothing is cached.
   */
  public static dagger.internal.Factory<RegisterUserUseCase> create(dagger.MembersInjector<RegisterUserUseCase> provider) {
    return new RegisterUserUseCaseFactory(provider);
  }
}
