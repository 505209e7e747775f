/*
 * Dagger factory that makes a new AutoViewCachePathUseCase on each get() and runs the members
 * injector on it, so mKRepository is set before the instance is returned.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AutoViewCachePathUseCaseFactory implements Factory<AutoViewCachePathUseCase> {
  private final MembersInjector<AutoViewCachePathUseCase> provider;

  public AutoViewCachePathUseCaseFactory(MembersInjector<AutoViewCachePathUseCase> provider) {
    // The assert only checks when the JVM runs with assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AutoViewCachePathUseCase get() {
    return MembersInjectors.injectMembers(provider, new AutoViewCachePathUseCase());
  }

  public static Factory<AutoViewCachePathUseCase> create(
      MembersInjector<AutoViewCachePathUseCase> provider) {
    return new AutoViewCachePathUseCaseFactory(provider);
  }
}
