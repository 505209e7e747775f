package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger Factory for BimFileUseCase: get constructs a new use case on every call and lets the
 * stored MembersInjector fill its repository field before returning it.
 */
public final class BimFileUseCaseFactory implements Factory<BimFileUseCase> {
  private final MembersInjector<BimFileUseCase> membersInjector;

  public BimFileUseCaseFactory(MembersInjector<BimFileUseCase> membersInjector) {
    // Effective only with Java assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BimFileUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new BimFileUseCase());
  }

  /**
   * Static creation entry returning the Factory type; identical in effect to the constructor.
   */
  public static Factory<BimFileUseCase> create(MembersInjector<BimFileUseCase> membersInjector) {
    return new BimFileUseCaseFactory(membersInjector);
  }
}
