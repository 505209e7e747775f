/*
 * Sets the DataRepository of a CacheUnityUserViewUseCase for Dagger, fetching it from the stored
 * provider each time injectMembers runs.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheUnityUserViewUseCaseMembersInjector implements MembersInjector<CacheUnityUserViewUseCase> {
  /**
   * True, so the null check in the constructor is always skipped.
   */
  private static final boolean ASSERTIONS_DISABLED = true;

  private final Provider<DataRepository> repositoryProvider;

  public CacheUnityUserViewUseCaseMembersInjector(Provider<DataRepository> repositoryProvider) {  
    if (!ASSERTIONS_DISABLED && repositoryProvider == null) {   
      throw new AssertionError();   
    }
    this.repositoryProvider = repositoryProvider;    
  }

  public static MembersInjector<CacheUnityUserViewUseCase> create(Provider<DataRepository> repositoryProvider) {  
    return new CacheUnityUserViewUseCaseMembersInjector(repositoryProvider); 
  }

  @Override
  public void injectMembers(CacheUnityUserViewUseCase instance) {
	 // A null target stops here with NullPointerException, before any repository is fetched.
	 if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call; whether it returns one shared repository depends on
    // its binding.
    instance.repository = repositoryProvider.get();
  }

}
