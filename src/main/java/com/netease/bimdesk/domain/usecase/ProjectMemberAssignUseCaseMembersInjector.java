/*
 * Sets the DataRepository of a ProjectMemberAssignUseCase for Dagger, fetching it from the stored
 * provider each time injectMembers runs.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectMemberAssignUseCaseMembersInjector implements MembersInjector<ProjectMemberAssignUseCase> {
  /**
   * True, so the constructor's null check is always bypassed.
   */
  private static final boolean ASSERTIONS_DISABLED = true;

  private final Provider<DataRepository> repositoryProvider;

  public ProjectMemberAssignUseCaseMembersInjector(Provider<DataRepository> repositoryProvider) {  
    if (!ASSERTIONS_DISABLED && repositoryProvider == null) {   
      throw new AssertionError();   
    }
    this.repositoryProvider = repositoryProvider;    
  }

  public static MembersInjector<ProjectMemberAssignUseCase> create(Provider<DataRepository> repositoryProvider) {  
    return new ProjectMemberAssignUseCaseMembersInjector(repositoryProvider); 
  }

  @Override
  public void injectMembers(ProjectMemberAssignUseCase instance) {
	 // A null target ends with NullPointerException before any repository is fetched.
	 if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call; whether it returns a single shared repository depends
    // on its binding.
    instance.repository = repositoryProvider.get();
  }

}
