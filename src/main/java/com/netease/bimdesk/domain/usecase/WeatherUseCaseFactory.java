/*
 * Dagger factory that builds a new WeatherUseCase on each get() and injects its repository before
 * returning it.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WeatherUseCaseFactory implements Factory<WeatherUseCase> {
  private final MembersInjector<WeatherUseCase> provider;

  public WeatherUseCaseFactory(MembersInjector<WeatherUseCase> provider) {
    // Active only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public WeatherUseCase get() {
    return MembersInjectors.injectMembers(provider, new WeatherUseCase());
  }

  public static Factory<WeatherUseCase> create(
      MembersInjector<WeatherUseCase> provider) {
    return new WeatherUseCaseFactory(provider);
  }
}
