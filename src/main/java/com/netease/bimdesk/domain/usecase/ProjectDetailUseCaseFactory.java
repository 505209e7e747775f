package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() or createUseCase() call creates a separate ProjectDetailUseCase and runs the members
 * injector on it. The project id is therefore never shared between callers.
 */
public final class ProjectDetailUseCaseFactory implements Factory<ProjectDetailUseCase> {
  private final MembersInjector<ProjectDetailUseCase> membersInjector;

  public ProjectDetailUseCaseFactory(MembersInjector<ProjectDetailUseCase> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProjectDetailUseCase get() {
    return createUseCase();
  }

  public ProjectDetailUseCase createUseCase() {
    // MembersInjectors.injectMembers fills the repository and returns the object it was given.
    return MembersInjectors.injectMembers(membersInjector, new ProjectDetailUseCase());
  }

  public static Factory<ProjectDetailUseCase> create(
      MembersInjector<ProjectDetailUseCase> membersInjector) {
    return new ProjectDetailUseCaseFactory(membersInjector);
  }
}
