/*
 * Builds ProjectMemberAssignUseCase instances for Dagger. Every get call creates a new use case
 * and runs it through the stored members injector, so its repository is filled before it is
 * returned.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProjectMemberAssignUseCaseFactory implements Factory<ProjectMemberAssignUseCase> {
  /**
   * Being true, this makes the constructor skip its null check, so a null injector is stored.
   */
  private static final boolean ASSERTIONS_DISABLED = true;

  private final MembersInjector<ProjectMemberAssignUseCase> membersInjector;

  public ProjectMemberAssignUseCaseFactory(MembersInjector<ProjectMemberAssignUseCase> membersInjector) {
     if (!ASSERTIONS_DISABLED && membersInjector == null) {
        throw new AssertionError();   
      }
     this.membersInjector = membersInjector;
  }

  @Override
  public ProjectMemberAssignUseCase get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new ProjectMemberAssignUseCase());
  }

  public static Factory<ProjectMemberAssignUseCase> create(
      MembersInjector<ProjectMemberAssignUseCase> membersInjector) {   
    return new ProjectMemberAssignUseCaseFactory(membersInjector);  
  }


}
