/*
 * Supplies NoticesNavigatorUseCase objects to Dagger; get constructs a new instance and runs the
 * members injector on it, so each caller gets its own user id and token fields plus an injected
 * repository.
 */
package com.netease.bimdesk.domain.usecase;

public final class NoticesNavigatorUseCaseFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;
  private final dagger.MembersInjector<NoticesNavigatorUseCase> provider;

  static {
    assertionsOff = true;
  }

  public NoticesNavigatorUseCaseFactory(dagger.MembersInjector<NoticesNavigatorUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }


  public NoticesNavigatorUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new NoticesNavigatorUseCase());
  }

  /**
   * Wraps the injector in a new factory; nothing is cached.
   */
  public static dagger.internal.Factory<NoticesNavigatorUseCase> create(dagger.MembersInjector<NoticesNavigatorUseCase> provider) {
    return new NoticesNavigatorUseCaseFactory(provider);
  }
}
