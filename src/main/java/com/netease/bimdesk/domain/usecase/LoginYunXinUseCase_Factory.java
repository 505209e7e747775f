/*
 * Builds LoginYunXinUseCase instances through its protected constructor, which this same-package
 * factory can reach; every get() call returns a new object whose repository the members injector
 * has already set.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LoginYunXinUseCase_Factory implements
    Factory<LoginYunXinUseCase> {
  private final MembersInjector<LoginYunXinUseCase> membersInjector;

  public LoginYunXinUseCase_Factory(
      MembersInjector<LoginYunXinUseCase> membersInjector) {
    // This check only runs when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LoginYunXinUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LoginYunXinUseCase());
  }

  public static Factory<LoginYunXinUseCase> create(
      MembersInjector<LoginYunXinUseCase> membersInjector) {
    return new LoginYunXinUseCase_Factory(membersInjector);
  }
}
