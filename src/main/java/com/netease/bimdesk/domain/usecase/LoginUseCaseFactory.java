/*
 * Creates LoginUseCase objects for Dagger: get builds a new instance and runs the members injector
 * on it, so each returned object has its repository and holds no earlier credentials.
 */
package com.netease.bimdesk.domain.usecase;

public final class LoginUseCaseFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;
  private final dagger.MembersInjector<LoginUseCase> provider;

  static {
    assertionsOff = true;
  }

  public LoginUseCaseFactory(dagger.MembersInjector<LoginUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }


  public LoginUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new LoginUseCase());
  }

  public static dagger.internal.Factory<LoginUseCase> create(dagger.MembersInjector<LoginUseCase> provider) {
    return new LoginUseCaseFactory(provider);
  }
}
