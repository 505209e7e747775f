/*
 * Builds ResourceStateUseCase instances for Dagger. Every get call creates a new use case and
 * passes it through the stored members injector, which sets its repository before it is returned.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ResourceStateUseCaseFactory implements Factory<ResourceStateUseCase> {
  /**
   * Being true, this short-circuits the constructor check, so a null injector is accepted.
   */
  private static final boolean ASSERTIONS_DISABLED = true;

  private final MembersInjector<ResourceStateUseCase> membersInjector;

  public ResourceStateUseCaseFactory(MembersInjector<ResourceStateUseCase> membersInjector) {
     if (!ASSERTIONS_DISABLED && membersInjector == null) {
        throw new AssertionError();   
      }
     this.membersInjector = membersInjector;
  }

  @Override
  public ResourceStateUseCase get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new ResourceStateUseCase());
  }

  public static Factory<ResourceStateUseCase> create(
      MembersInjector<ResourceStateUseCase> membersInjector) {   
    return new ResourceStateUseCaseFactory(membersInjector);  
  }


}
