/*
 * Fills the BimRepository of a ResourceStateUseCase for Dagger, drawing it from the stored
 * provider each time injectMembers runs.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourceStateUseCaseMembersInjector implements MembersInjector<ResourceStateUseCase> {
  /**
   * True, so the constructor's null check never fires.
   */
  private static final boolean ASSERTIONS_DISABLED = true;

  private final Provider<BimRepository> repositoryProvider;

  public ResourceStateUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {  
    if (!ASSERTIONS_DISABLED && repositoryProvider == null) {   
      throw new AssertionError();   
    }
    this.repositoryProvider = repositoryProvider;    
  }

  public static MembersInjector<ResourceStateUseCase> create(Provider<BimRepository> repositoryProvider) {  
    return new ResourceStateUseCaseMembersInjector(repositoryProvider); 
  }

  @Override
  public void injectMembers(ResourceStateUseCase instance) {
	 // A null target fails with NullPointerException before any repository is fetched.
	 if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on every injection; whether it returns a shared repository depends on
    // how it was bound.
    instance.repository = repositoryProvider.get();
  }

}
