package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() creates a new ProjectStatusUseCase2 and injects its fields, so every caller receives
 * its own instance.
 */
public final class ProjectStatusUseCase2_Factory
    implements Factory<ProjectStatusUseCase2> {
  private final MembersInjector<ProjectStatusUseCase2> membersInjector;

  public ProjectStatusUseCase2_Factory(
      MembersInjector<ProjectStatusUseCase2> membersInjector) {
    // Only enforced when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProjectStatusUseCase2 get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ProjectStatusUseCase2());
  }

  public static Factory<ProjectStatusUseCase2> create(
      MembersInjector<ProjectStatusUseCase2> membersInjector) {
    return new ProjectStatusUseCase2_Factory(membersInjector);
  }
}
