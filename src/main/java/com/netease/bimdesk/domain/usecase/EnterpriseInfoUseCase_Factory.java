/*
 * Hands out a new EnterpriseInfoUseCase on each get(). The instance is constructed directly, then
 * the members injector sets its repository field before it is returned. create() wraps an injector
 * in a factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EnterpriseInfoUseCase_Factory implements Factory<EnterpriseInfoUseCase> {
  private final MembersInjector<EnterpriseInfoUseCase> membersInjector;

  public EnterpriseInfoUseCase_Factory(MembersInjector<EnterpriseInfoUseCase> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public EnterpriseInfoUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new EnterpriseInfoUseCase());
  }

  public static Factory<EnterpriseInfoUseCase> create(
      MembersInjector<EnterpriseInfoUseCase> membersInjector) {
    return new EnterpriseInfoUseCase_Factory(membersInjector);
  }
}
