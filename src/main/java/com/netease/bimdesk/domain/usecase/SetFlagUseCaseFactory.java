/*
 * Builds SetFlagUseCase instances for Dagger. Each get call creates a new use case and injects its
 * repository through the stored members injector before returning it.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SetFlagUseCaseFactory implements Factory<SetFlagUseCase> {
  /**
   * Being true, this makes the constructor skip its null check.
   */
  private static final boolean ASSERTIONS_DISABLED = true;

  private final MembersInjector<SetFlagUseCase> membersInjector;

  public SetFlagUseCaseFactory(MembersInjector<SetFlagUseCase> membersInjector) {
     if (!ASSERTIONS_DISABLED && membersInjector == null) {
        throw new AssertionError();   
      }
     this.membersInjector = membersInjector;
  }

  @Override
  public SetFlagUseCase get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new SetFlagUseCase());
  }

  public static Factory<SetFlagUseCase> create(
      MembersInjector<SetFlagUseCase> membersInjector) {   
    return new SetFlagUseCaseFactory(membersInjector);  
  }


}
