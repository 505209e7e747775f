/*
 * Supplies CountUseCase objects to Dagger. get delegates to newInstance, which builds one with the
 * no-arg constructor and has the members injector set its repository. Nothing is cached, so each
 * call returns a fresh, unconfigured use case.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CountUseCaseFactory implements Factory<CountUseCase> {
  private final MembersInjector<CountUseCase> countUseCaseMembersInjector;

  @Override
public CountUseCase get() {
    return newInstance();
  }

  public CountUseCaseFactory(MembersInjector<CountUseCase> countUseCaseMembersInjector) {
    // This check runs only when JVM assertions are enabled; without them a null injector is stored
    // as is.
    assert countUseCaseMembersInjector != null;
    this.countUseCaseMembersInjector = countUseCaseMembersInjector;
  }

  public CountUseCase newInstance() {
    return MembersInjectors.injectMembers(countUseCaseMembersInjector, new CountUseCase());
  }

  public static Factory<CountUseCase> create(
      MembersInjector<CountUseCase> countUseCaseMembersInjector) {
    return new CountUseCaseFactory(countUseCaseMembersInjector);
  }
}
