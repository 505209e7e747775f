/*
 * Returns a new ApproveTextUseCase from each get(), built with its no-argument constructor and
 * passed through the members injector so the repository is filled in. create() builds a factory
 * around an injector.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApproveTextUseCase_Factory implements Factory<ApproveTextUseCase> {
  private final MembersInjector<ApproveTextUseCase> membersInjector;

  public ApproveTextUseCase_Factory(MembersInjector<ApproveTextUseCase> membersInjector) {
    // Enforced only with assertions on; otherwise null is kept.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ApproveTextUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new ApproveTextUseCase());
  }

  public static Factory<ApproveTextUseCase> create(
      MembersInjector<ApproveTextUseCase> membersInjector) {
    return new ApproveTextUseCase_Factory(membersInjector);
  }
}
