/*
 * Provides ProjectDetailListUseCase objects to Dagger. get calls newInstance, which builds the use
 * case with its no-arg constructor and hands it to the members injector to set the repository.
 * Because nothing is cached, each caller gets its own instance and its own configured state, with
 * no sharing.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProjectDetailListUseCaseFactory
    implements Factory<ProjectDetailListUseCase> {
  private final MembersInjector<ProjectDetailListUseCase> projectDetailListUseCaseMembersInjector;

  @Override
public ProjectDetailListUseCase get() {
    return newInstance();
  }

  public ProjectDetailListUseCaseFactory(
      MembersInjector<ProjectDetailListUseCase> projectDetailListUseCaseMembersInjector) {
    // This check is active only when JVM assertions are enabled; otherwise a null injector is
    // stored.
    assert projectDetailListUseCaseMembersInjector != null;
    this.projectDetailListUseCaseMembersInjector =
        projectDetailListUseCaseMembersInjector;
  }

  public ProjectDetailListUseCase newInstance() {
    return MembersInjectors.injectMembers(projectDetailListUseCaseMembersInjector, new ProjectDetailListUseCase());
  }

  public static Factory<ProjectDetailListUseCase> create(
      MembersInjector<ProjectDetailListUseCase> projectDetailListUseCaseMembersInjector) {
    return new ProjectDetailListUseCaseFactory(projectDetailListUseCaseMembersInjector);
  }
}
