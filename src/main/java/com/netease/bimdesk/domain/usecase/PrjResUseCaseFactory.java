/*
 * Builds PrjResUseCase instances for dependency injection. get makes a new use case on every call
 * and passes it through the members injector, which fills its repository before the instance is
 * returned. create only wraps an injector in a new factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class PrjResUseCaseFactory implements Factory<PrjResUseCase> {
  private final MembersInjector<PrjResUseCase> membersInjector;

  public PrjResUseCaseFactory(MembersInjector<PrjResUseCase> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PrjResUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new PrjResUseCase());
  }

  public static Factory<PrjResUseCase> create(MembersInjector<PrjResUseCase> membersInjector) {
    return new PrjResUseCaseFactory(membersInjector);
  }
}
