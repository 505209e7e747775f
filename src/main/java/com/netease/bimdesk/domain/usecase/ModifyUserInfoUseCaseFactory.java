/*
 * Builds ModifyUserInfoUseCase instances for Dagger. Each get call creates a new use case and
 * passes it through the stored members injector, which sets its repository before it is returned.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ModifyUserInfoUseCaseFactory implements Factory<ModifyUserInfoUseCase> {
  /**
   * Because this is true, the null check in the constructor is short-circuited.
   */
  private static final boolean ASSERTIONS_DISABLED = true;

  private final MembersInjector<ModifyUserInfoUseCase> membersInjector;

  public ModifyUserInfoUseCaseFactory(MembersInjector<ModifyUserInfoUseCase> membersInjector) {
     if (!ASSERTIONS_DISABLED && membersInjector == null) {
        throw new AssertionError();   
      }
     this.membersInjector = membersInjector;
  }

  @Override
  public ModifyUserInfoUseCase get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new ModifyUserInfoUseCase());
  }

  public static Factory<ModifyUserInfoUseCase> create(
      MembersInjector<ModifyUserInfoUseCase> membersInjector) {   
    return new ModifyUserInfoUseCaseFactory(membersInjector);  
  }


}
