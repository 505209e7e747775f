/*
 * Builds ApproveRevokeUseCase instances for injection: each get() call constructs a fresh object
 * and hands it to the stored members injector, which fills its repository before the object is
 * returned.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApproveRevokeUseCase_Factory implements
    Factory<ApproveRevokeUseCase> {
  private final MembersInjector<ApproveRevokeUseCase> membersInjector;

  public ApproveRevokeUseCase_Factory(
      MembersInjector<ApproveRevokeUseCase> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ApproveRevokeUseCase get() {
    // Nothing is cached, so two get() calls yield two distinct, separately injected instances.
    return MembersInjectors.injectMembers(
        membersInjector, new ApproveRevokeUseCase());
  }

  public static Factory<ApproveRevokeUseCase> create(
      MembersInjector<ApproveRevokeUseCase> membersInjector) {
    return new ApproveRevokeUseCase_Factory(membersInjector);
  }
}
