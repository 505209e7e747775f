/*
 * Sets the BimRepository of a ResourcePagingUseCase for Dagger, taking it from the stored provider
 * on each injectMembers call.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourcePagingUseCaseMembersInjector implements MembersInjector<ResourcePagingUseCase> {
  /**
   * True, so the null check in the constructor never runs.
   */
  private static final boolean ASSERTIONS_DISABLED = true;

  private final Provider<BimRepository> repositoryProvider;

  public ResourcePagingUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {  
    if (!ASSERTIONS_DISABLED && repositoryProvider == null) {   
      throw new AssertionError();   
    }
    this.repositoryProvider = repositoryProvider;    
  }

  public static MembersInjector<ResourcePagingUseCase> create(Provider<BimRepository> repositoryProvider) {  
    return new ResourcePagingUseCaseMembersInjector(repositoryProvider); 
  }

  @Override
  public void injectMembers(ResourcePagingUseCase instance) {
	 // A null target is rejected with NullPointerException before the provider is used.
	 if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again each time; whether it returns a shared repository depends on its
    // binding.
    instance.repository = repositoryProvider.get();
  }

}
