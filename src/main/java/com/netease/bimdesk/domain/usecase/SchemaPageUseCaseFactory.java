package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() or createUseCase() call builds a new SchemaPageUseCase and runs the members injector
 * on it. That fills both the repository and the save use case.
 */
public final class SchemaPageUseCaseFactory implements Factory<SchemaPageUseCase> {
  private final MembersInjector<SchemaPageUseCase> membersInjector;

  public SchemaPageUseCaseFactory(MembersInjector<SchemaPageUseCase> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SchemaPageUseCase get() {
    return createUseCase();
  }

  public SchemaPageUseCase createUseCase() {
    // injectMembers applies the injector and returns the same new object.
    return MembersInjectors.injectMembers(membersInjector, new SchemaPageUseCase());
  }

  public static Factory<SchemaPageUseCase> create(
      MembersInjector<SchemaPageUseCase> membersInjector) {
    return new SchemaPageUseCaseFactory(membersInjector);
  }
}
