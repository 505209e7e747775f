/*
 * Supplies ProjectMemberInfoUseCase objects to Dagger. get delegates to newInstance, which creates
 * the use case with no arguments and runs the members injector so its repository is set. Each call
 * returns a separate instance, and both ids stay null until configure is called on it.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProjectMemberInfoUseCaseFactory
    implements Factory<ProjectMemberInfoUseCase> {
  private final MembersInjector<ProjectMemberInfoUseCase> projectMemberInfoUseCaseMembersInjector;

  @Override
public ProjectMemberInfoUseCase get() {
    return newInstance();
  }

  public ProjectMemberInfoUseCaseFactory(
      MembersInjector<ProjectMemberInfoUseCase> projectMemberInfoUseCaseMembersInjector) {
    // Enforced only when JVM assertions are enabled; without them a null injector is kept as is.
    assert projectMemberInfoUseCaseMembersInjector != null;
    this.projectMemberInfoUseCaseMembersInjector =
        projectMemberInfoUseCaseMembersInjector;
  }

  public ProjectMemberInfoUseCase newInstance() {
    return MembersInjectors.injectMembers(projectMemberInfoUseCaseMembersInjector, new ProjectMemberInfoUseCase());
  }

  public static Factory<ProjectMemberInfoUseCase> create(
      MembersInjector<ProjectMemberInfoUseCase> projectMemberInfoUseCaseMembersInjector) {
    return new ProjectMemberInfoUseCaseFactory(projectMemberInfoUseCaseMembersInjector);
  }
}
