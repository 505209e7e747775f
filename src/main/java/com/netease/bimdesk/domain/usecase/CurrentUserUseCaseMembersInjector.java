/*
 * Sets the BimRepository of a CurrentUserUseCase for Dagger, drawing it from the stored provider
 * on every injectMembers call.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentUserUseCaseMembersInjector implements MembersInjector<CurrentUserUseCase> {
  /**
   * True, so the constructor's null check never fires.
   */
  private static final boolean ASSERTIONS_DISABLED = true;

  private final Provider<BimRepository> repositoryProvider;

  public CurrentUserUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {  
    if (!ASSERTIONS_DISABLED && repositoryProvider == null) {   
      throw new AssertionError();   
    }
    this.repositoryProvider = repositoryProvider;    
  }

  public static MembersInjector<CurrentUserUseCase> create(Provider<BimRepository> repositoryProvider) {  
    return new CurrentUserUseCaseMembersInjector(repositoryProvider); 
  }

  @Override
  public void injectMembers(CurrentUserUseCase instance) {
	 // A null target is rejected with NullPointerException before the provider is touched.
	 if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked afresh each time; whether it returns a shared repository depends on
    // its binding.
    instance.repository = repositoryProvider.get();
  }

}
