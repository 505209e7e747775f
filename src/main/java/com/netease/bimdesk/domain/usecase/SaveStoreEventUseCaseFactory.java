/*
 * Wraps the members injector for SaveStoreEventUseCase as a Factory; create() builds the same
 * factory the constructor does and can be passed wherever a provider of that use case is needed.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a new SaveStoreEventUseCase and injects repository into it. Nothing is cached.
 */
@SuppressWarnings("all")
public final class SaveStoreEventUseCaseFactory implements Factory<SaveStoreEventUseCase> {
  private final MembersInjector<SaveStoreEventUseCase> membersInjector;

  public SaveStoreEventUseCaseFactory(MembersInjector<SaveStoreEventUseCase> membersInjector) {
    // Enforced only when assertions are enabled in the JVM; otherwise a null injector passes.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SaveStoreEventUseCase get() {
    // The no-argument constructor runs before injectMembers, so fields are not yet set while it
    // runs.
    return MembersInjectors.injectMembers(membersInjector, new SaveStoreEventUseCase());
  }

  public static Factory<SaveStoreEventUseCase> create(
      MembersInjector<SaveStoreEventUseCase> membersInjector) {
    return new SaveStoreEventUseCaseFactory(membersInjector);
  }
}
