/*
 * Produces a new StoreEventUseCase on each get(): it constructs the object, then the members
 * injector sets its repository before return. create() wraps an injector in a factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StoreEventUseCase_Factory implements Factory<StoreEventUseCase> {
  private final MembersInjector<StoreEventUseCase> membersInjector;

  public StoreEventUseCase_Factory(MembersInjector<StoreEventUseCase> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public StoreEventUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new StoreEventUseCase());
  }

  public static Factory<StoreEventUseCase> create(
      MembersInjector<StoreEventUseCase> membersInjector) {
    return new StoreEventUseCase_Factory(membersInjector);
  }
}
