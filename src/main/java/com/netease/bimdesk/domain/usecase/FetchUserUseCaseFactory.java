/*
 * Supplies FetchUserUseCase objects to Dagger; each get makes a new object and injects its
 * repository through the members injector, so a user id set by one caller stays with that caller's
 * instance.
 */
package com.netease.bimdesk.domain.usecase;

public final class FetchUserUseCaseFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;
  private final dagger.MembersInjector<FetchUserUseCase> provider;

  static {
    assertionsOff = true;
  }

  public FetchUserUseCaseFactory(dagger.MembersInjector<FetchUserUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }


  public FetchUserUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new FetchUserUseCase());
  }

  public static dagger.internal.Factory<FetchUserUseCase> create(dagger.MembersInjector<FetchUserUseCase> provider) {
    return new FetchUserUseCaseFactory(provider);
  }
}
