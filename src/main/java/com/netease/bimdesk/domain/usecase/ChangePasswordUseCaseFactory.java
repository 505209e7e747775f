/*
 * Gives Dagger a source of ChangePasswordUseCase objects; get constructs a fresh instance and runs
 * the members injector on it, so credentials set on one instance never reach another.
 */
package com.netease.bimdesk.domain.usecase;

public final class ChangePasswordUseCaseFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;
  private final dagger.MembersInjector<ChangePasswordUseCase> provider;

  static {
    assertionsOff = true;
  }

  public ChangePasswordUseCaseFactory(dagger.MembersInjector<ChangePasswordUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }


  /**
   * MembersInjectors.injectMembers hands back the same object it was given, now with its
   * repository set.
   */
  public ChangePasswordUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new ChangePasswordUseCase());
  }

  public static dagger.internal.Factory<ChangePasswordUseCase> create(dagger.MembersInjector<ChangePasswordUseCase> provider) {
    return new ChangePasswordUseCaseFactory(provider);
  }
}
