/*
 * Builds AccessTokenResourcesUseCase instances for Dagger. Each get call creates a fresh use case
 * and passes it through the stored members injector, which fills its repository before it is
 * returned.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccessTokenResourcesUseCaseFactory implements Factory<AccessTokenResourcesUseCase> {
  /**
   * Because this is true, the constructor check is short-circuited and a null injector is stored
   * without error.
   */
  private static final boolean ASSERTIONS_DISABLED = true;

  private final MembersInjector<AccessTokenResourcesUseCase> membersInjector;

  public AccessTokenResourcesUseCaseFactory(MembersInjector<AccessTokenResourcesUseCase> membersInjector) {
     if (!ASSERTIONS_DISABLED && membersInjector == null) {
        throw new AssertionError();   
      }
     this.membersInjector = membersInjector;
  }

  @Override
  public AccessTokenResourcesUseCase get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new AccessTokenResourcesUseCase());
  }

  public static Factory<AccessTokenResourcesUseCase> create(
      MembersInjector<AccessTokenResourcesUseCase> membersInjector) {   
    return new AccessTokenResourcesUseCaseFactory(membersInjector);  
  }


}
