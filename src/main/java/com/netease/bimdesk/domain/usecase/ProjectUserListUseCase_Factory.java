/*
 * Creates a new ProjectUserListUseCase on each get() by calling its constructor and then the
 * members injector, which sets the repository field before the instance is returned. create()
 * wraps an injector.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProjectUserListUseCase_Factory implements Factory<ProjectUserListUseCase> {
  private final MembersInjector<ProjectUserListUseCase> membersInjector;

  public ProjectUserListUseCase_Factory(MembersInjector<ProjectUserListUseCase> membersInjector) {
    // Checked only when assertions are enabled; a null is otherwise stored.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProjectUserListUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new ProjectUserListUseCase());
  }

  public static Factory<ProjectUserListUseCase> create(
      MembersInjector<ProjectUserListUseCase> membersInjector) {
    return new ProjectUserListUseCase_Factory(membersInjector);
  }
}
