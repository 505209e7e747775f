/*
 * Builds PrjStatusUseCase instances for injection. Each get call makes a new use case and runs it
 * through the members injector, so its data repository is set before it is handed out. The static
 * create method just wraps an injector in this factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class PrjStatusUseCaseFactory implements Factory<PrjStatusUseCase> {
  private final MembersInjector<PrjStatusUseCase> membersInjector;

  public PrjStatusUseCaseFactory(MembersInjector<PrjStatusUseCase> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PrjStatusUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new PrjStatusUseCase());
  }

  public static Factory<PrjStatusUseCase> create(
      MembersInjector<PrjStatusUseCase> membersInjector) {
    return new PrjStatusUseCaseFactory(membersInjector);
  }
}
