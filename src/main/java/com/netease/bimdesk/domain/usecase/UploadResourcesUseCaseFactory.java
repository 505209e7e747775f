/*
 * Gives Dagger fresh UploadResourcesUseCase objects: get constructs one and runs the members
 * injector on it, so each caller gets an instance with its repository and no earlier parameters.
 */
package com.netease.bimdesk.domain.usecase;

public final class UploadResourcesUseCaseFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;
  private final dagger.MembersInjector<UploadResourcesUseCase> provider;

  static {
    assertionsOff = true;
  }

  public UploadResourcesUseCaseFactory(dagger.MembersInjector<UploadResourcesUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }


  public UploadResourcesUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new UploadResourcesUseCase());
  }

  /**
   * Wraps the injector in a new factory; nothing is cached.
   */
  public static dagger.internal.Factory<UploadResourcesUseCase> create(dagger.MembersInjector<UploadResourcesUseCase> provider) {
    return new UploadResourcesUseCaseFactory(provider);
  }
}
