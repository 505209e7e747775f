/*
 * Builds CacheUnityUserViewUseCase instances for Dagger. Every get call creates a new use case and
 * runs it through the stored members injector, so its repository is set before the caller receives
 * it.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CacheUnityUserViewUseCaseFactory implements Factory<CacheUnityUserViewUseCase> {
  /**
   * Being true, this makes the constructor skip its null check, so a null injector is kept without
   * error.
   */
  private static final boolean ASSERTIONS_DISABLED = true;

  private final MembersInjector<CacheUnityUserViewUseCase> membersInjector;

  public CacheUnityUserViewUseCaseFactory(MembersInjector<CacheUnityUserViewUseCase> membersInjector) {
     if (!ASSERTIONS_DISABLED && membersInjector == null) {
        throw new AssertionError();   
      }
     this.membersInjector = membersInjector;
  }

  @Override
  public CacheUnityUserViewUseCase get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new CacheUnityUserViewUseCase());
  }

  public static Factory<CacheUnityUserViewUseCase> create(
      MembersInjector<CacheUnityUserViewUseCase> membersInjector) {   
    return new CacheUnityUserViewUseCaseFactory(membersInjector);  
  }


}
