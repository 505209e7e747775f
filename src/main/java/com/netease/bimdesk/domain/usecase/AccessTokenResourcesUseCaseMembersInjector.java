/*
 * Fills the repository field of an AccessTokenResourcesUseCase for Dagger, taking the value from
 * the stored provider on each injectMembers call.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccessTokenResourcesUseCaseMembersInjector implements MembersInjector<AccessTokenResourcesUseCase> {
  /**
   * Because this is true, the constructor's null check never runs.
   */
  private static final boolean ASSERTIONS_DISABLED = true;

  private final Provider<BimRepository> repositoryProvider;

  public AccessTokenResourcesUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {  
    if (!ASSERTIONS_DISABLED && repositoryProvider == null) {   
      throw new AssertionError();   
    }
    this.repositoryProvider = repositoryProvider;    
  }

  public static MembersInjector<AccessTokenResourcesUseCase> create(Provider<BimRepository> repositoryProvider) {  
    return new AccessTokenResourcesUseCaseMembersInjector(repositoryProvider); 
  }

  @Override
  public void injectMembers(AccessTokenResourcesUseCase instance) {
	 // A null target fails here with NullPointerException, before the provider is asked for
	 // anything.
	 if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call; whether it hands back a shared repository depends
    // on how it was bound.
    instance.repository = repositoryProvider.get();
  }

}
