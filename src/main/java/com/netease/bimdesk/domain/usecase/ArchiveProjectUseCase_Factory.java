/*
 * Turns a members injector for ArchiveProjectUseCase into a Factory that callers can ask for that
 * use case; create() is a static shortcut that does the same as the constructor.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() creates a new ArchiveProjectUseCase and injects its fields, so every caller receives
 * its own instance.
 */
public final class ArchiveProjectUseCase_Factory
    implements Factory<ArchiveProjectUseCase> {
  private final MembersInjector<ArchiveProjectUseCase> membersInjector;

  public ArchiveProjectUseCase_Factory(
      MembersInjector<ArchiveProjectUseCase> membersInjector) {
    // The assert is checked only when the JVM runs with assertions enabled; otherwise a null
    // injector is stored without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ArchiveProjectUseCase get() {
    // The use case is built with its no-argument constructor first, and only then are its fields
    // set by the injector.
    return MembersInjectors.injectMembers(
        membersInjector, new ArchiveProjectUseCase());
  }

  public static Factory<ArchiveProjectUseCase> create(
      MembersInjector<ArchiveProjectUseCase> membersInjector) {
    return new ArchiveProjectUseCase_Factory(membersInjector);
  }
}
