package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a new StoreEventUseCase2 and injects repository into it. Nothing is cached.
 */
@SuppressWarnings("all")
public final class StoreEventUseCaseFactory implements Factory<StoreEventUseCase2> {
  private final MembersInjector<StoreEventUseCase2> membersInjector;

  public StoreEventUseCaseFactory(MembersInjector<StoreEventUseCase2> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public StoreEventUseCase2 get() {
    return MembersInjectors.injectMembers(membersInjector, new StoreEventUseCase2());
  }

  public static Factory<StoreEventUseCase2> create(
      MembersInjector<StoreEventUseCase2> membersInjector) {
    return new StoreEventUseCaseFactory(membersInjector);
  }
}
