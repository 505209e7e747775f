/*
 * Supplies a new ApproveTabTipUseCase on each get() call by constructing it directly and running
 * the members injector on it, which sets its repository before return. create() only wraps the
 * injector.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApproveTabTipUseCase_Factory implements Factory<ApproveTabTipUseCase> {
  private final MembersInjector<ApproveTabTipUseCase> membersInjector;

  public ApproveTabTipUseCase_Factory(MembersInjector<ApproveTabTipUseCase> membersInjector) {
    // Enforced only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ApproveTabTipUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new ApproveTabTipUseCase());
  }

  public static Factory<ApproveTabTipUseCase> create(
      MembersInjector<ApproveTabTipUseCase> membersInjector) {
    return new ApproveTabTipUseCase_Factory(membersInjector);
  }
}
