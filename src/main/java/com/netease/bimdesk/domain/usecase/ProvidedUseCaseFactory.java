/*
 * Produces CheckUploadStateUseCase objects: get constructs a new one with its no-argument
 * constructor and runs the supplied members injector on it before returning it.
 */
package com.netease.bimdesk.domain.usecase;

public final class ProvidedUseCaseFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;
  private final dagger.MembersInjector<CheckUploadStateUseCase> provider;

  static {
    assertionsOff = true;
  }

  public ProvidedUseCaseFactory(dagger.MembersInjector<CheckUploadStateUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }


  public CheckUploadStateUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new CheckUploadStateUseCase());
  }

  /**
   * Wraps the injector in a new ProvidedUseCaseFactory; nothing is cached.
   */
  public static dagger.internal.Factory<CheckUploadStateUseCase> create(dagger.MembersInjector<CheckUploadStateUseCase> provider) {
    return new ProvidedUseCaseFactory(provider);
  }
}
