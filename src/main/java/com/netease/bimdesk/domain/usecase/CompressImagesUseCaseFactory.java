/*
 * Hands Dagger fresh CompressImagesUseCase objects: get constructs one with the no-argument
 * constructor and passes it through the members injector before returning it, so no path is shared
 * between callers.
 */
package com.netease.bimdesk.domain.usecase;

public final class CompressImagesUseCaseFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;
  private final dagger.MembersInjector<CompressImagesUseCase> provider;

  static {
    assertionsOff = true;
  }

  public CompressImagesUseCaseFactory(dagger.MembersInjector<CompressImagesUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }


  public CompressImagesUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new CompressImagesUseCase());
  }

  /**
   * Wraps the injector in a new factory; nothing is cached.
   */
  public static dagger.internal.Factory<CompressImagesUseCase> create(dagger.MembersInjector<CompressImagesUseCase> provider) {
    return new CompressImagesUseCaseFactory(provider);
  }
}
