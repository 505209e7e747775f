/*
 * Sets the BimRepository of a SetFlagUseCase for Dagger, taking it from the stored provider each
 * time injectMembers runs.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetFlagUseCaseMembersInjector implements MembersInjector<SetFlagUseCase> {
  /**
   * True, so the null check in the constructor is always skipped.
   */
  private static final boolean ASSERTIONS_DISABLED = true;

  private final Provider<BimRepository> repositoryProvider;

  public SetFlagUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {  
    if (!ASSERTIONS_DISABLED && repositoryProvider == null) {   
      throw new AssertionError();   
    }
    this.repositoryProvider = repositoryProvider;    
  }

  public static MembersInjector<SetFlagUseCase> create(Provider<BimRepository> repositoryProvider) {  
    return new SetFlagUseCaseMembersInjector(repositoryProvider); 
  }

  @Override
  public void injectMembers(SetFlagUseCase instance) {
	 // A null target is rejected with NullPointerException before the provider is used.
	 if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call; whether it hands back a shared repository depends on
    // its binding.
    instance.repository = repositoryProvider.get();
  }

}
