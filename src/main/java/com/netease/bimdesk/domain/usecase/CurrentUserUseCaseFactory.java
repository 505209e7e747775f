/*
 * Builds CurrentUserUseCase instances for Dagger. Each get call creates a new use case and injects
 * its repository through the stored members injector before returning it.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CurrentUserUseCaseFactory implements Factory<CurrentUserUseCase> {
  /**
   * Being true, this short-circuits the constructor check, so a null injector is accepted.
   */
  private static final boolean ASSERTIONS_DISABLED = true;

  private final MembersInjector<CurrentUserUseCase> membersInjector;

  public CurrentUserUseCaseFactory(MembersInjector<CurrentUserUseCase> membersInjector) {
     if (!ASSERTIONS_DISABLED && membersInjector == null) {
        throw new AssertionError();   
      }
     this.membersInjector = membersInjector;
  }

  @Override
  public CurrentUserUseCase get() {  
    // The protected constructor is reachable here because both classes share a package.
    return MembersInjectors.injectMembers(
        membersInjector, new CurrentUserUseCase());
  }

  public static Factory<CurrentUserUseCase> create(
      MembersInjector<CurrentUserUseCase> membersInjector) {   
    return new CurrentUserUseCaseFactory(membersInjector);  
  }


}
