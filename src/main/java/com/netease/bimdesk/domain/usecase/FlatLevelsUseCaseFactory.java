/*
 * Each get() or createUseCase() call returns a new FlatLevelsUseCase with its repository injected.
 * Callers never share the resources set through setResources.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FlatLevelsUseCaseFactory implements Factory<FlatLevelsUseCase> {
  private final MembersInjector<FlatLevelsUseCase> membersInjector;

  public FlatLevelsUseCaseFactory(MembersInjector<FlatLevelsUseCase> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FlatLevelsUseCase get() {
    return createUseCase();
  }

  public FlatLevelsUseCase createUseCase() {
    // injectMembers applies the injector to the new object and returns that same object.
    return MembersInjectors.injectMembers(membersInjector, new FlatLevelsUseCase());
  }

  public static Factory<FlatLevelsUseCase> create(
      MembersInjector<FlatLevelsUseCase> membersInjector) {
    return new FlatLevelsUseCaseFactory(membersInjector);
  }
}
