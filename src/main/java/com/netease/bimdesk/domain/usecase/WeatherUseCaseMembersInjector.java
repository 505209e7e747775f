/*
 * Fills repository on a WeatherUseCase from a BimRepository provider; WeatherUseCaseFactory runs
 * it after constructing each instance.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WeatherUseCaseMembersInjector implements MembersInjector<WeatherUseCase> {
  private final Provider<BimRepository> repository;

  public WeatherUseCaseMembersInjector(Provider<BimRepository> repository) {
    assert repository != null;
    this.repository = repository;
  }

  public static MembersInjector<WeatherUseCase> create(Provider<BimRepository> repository) {
    return new WeatherUseCaseMembersInjector(repository);
  }

  @Override
  public void injectMembers(WeatherUseCase instance) {
    // Rejects null with an explicit message, before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repository.get();
  }
}
