/*
 * Creates RenameResUseCase objects for injection: get() constructs a new instance and runs the
 * stored members injector on it, so callers receive one with its repository set, ready for
 * setParams.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RenameResUseCase_Factory implements
    Factory<RenameResUseCase> {
  private final MembersInjector<RenameResUseCase> membersInjector;

  public RenameResUseCase_Factory(
      MembersInjector<RenameResUseCase> membersInjector) {
    // This check only runs when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RenameResUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector, new RenameResUseCase());
  }

  public static Factory<RenameResUseCase> create(
      MembersInjector<RenameResUseCase> membersInjector) {
    return new RenameResUseCase_Factory(membersInjector);
  }
}
