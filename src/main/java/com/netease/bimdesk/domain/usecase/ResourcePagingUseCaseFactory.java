/*
 * Builds ResourcePagingUseCase instances for Dagger. Each get call creates a new use case and
 * injects its repository through the stored members injector before handing it back.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ResourcePagingUseCaseFactory implements Factory<ResourcePagingUseCase> {
  /**
   * Because this is true, the constructor's null check is short-circuited.
   */
  private static final boolean ASSERTIONS_DISABLED = true;

  private final MembersInjector<ResourcePagingUseCase> membersInjector;

  public ResourcePagingUseCaseFactory(MembersInjector<ResourcePagingUseCase> membersInjector) {
     if (!ASSERTIONS_DISABLED && membersInjector == null) {
        throw new AssertionError();   
      }
     this.membersInjector = membersInjector;
  }

  @Override
  public ResourcePagingUseCase get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new ResourcePagingUseCase());
  }

  public static Factory<ResourcePagingUseCase> create(
      MembersInjector<ResourcePagingUseCase> membersInjector) {   
    return new ResourcePagingUseCaseFactory(membersInjector);  
  }


}
