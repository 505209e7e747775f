/*
 * Creates LogoutUseCase objects for Dagger; being in the same package, get can call the protected
 * constructor, then runs the members injector so each returned instance has its repository.
 */
package com.netease.bimdesk.domain.usecase;

public final class LogoutUseCaseFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;
  private final dagger.MembersInjector<LogoutUseCase> provider;

  static {
    assertionsOff = true;
  }

  public LogoutUseCaseFactory(dagger.MembersInjector<LogoutUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }


  public LogoutUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new LogoutUseCase());
  }

  public static dagger.internal.Factory<LogoutUseCase> create(dagger.MembersInjector<LogoutUseCase> provider) {
    return new LogoutUseCaseFactory(provider);
  }
}
