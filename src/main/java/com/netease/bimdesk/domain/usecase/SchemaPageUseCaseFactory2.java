package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() returns a new SchemaPageUseCase2 with repository injected. Nothing is cached.
 */
@SuppressWarnings("all")
public final class SchemaPageUseCaseFactory2 implements Factory<SchemaPageUseCase2> {
  private final MembersInjector<SchemaPageUseCase2> membersInjector;

  public SchemaPageUseCaseFactory2(MembersInjector<SchemaPageUseCase2> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SchemaPageUseCase2 get() {
    return MembersInjectors.injectMembers(membersInjector, new SchemaPageUseCase2());
  }

  public static Factory<SchemaPageUseCase2> create(
      MembersInjector<SchemaPageUseCase2> membersInjector) {
    return new SchemaPageUseCaseFactory2(membersInjector);
  }
}
