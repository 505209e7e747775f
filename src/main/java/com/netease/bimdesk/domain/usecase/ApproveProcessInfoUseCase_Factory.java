/*
 * Produces ApproveProcessInfoUseCase objects. Each get() builds a new instance with the
 * no-argument constructor and hands it to the members injector, so the repository field is set
 * before the caller sees it. create() wraps an injector in a new factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApproveProcessInfoUseCase_Factory implements Factory<ApproveProcessInfoUseCase> {
  private final MembersInjector<ApproveProcessInfoUseCase> membersInjector;

  public ApproveProcessInfoUseCase_Factory(
      MembersInjector<ApproveProcessInfoUseCase> membersInjector) {
    // Checked only when assertions are enabled; otherwise a null is stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ApproveProcessInfoUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new ApproveProcessInfoUseCase());
  }

  public static Factory<ApproveProcessInfoUseCase> create(
      MembersInjector<ApproveProcessInfoUseCase> membersInjector) {
    return new ApproveProcessInfoUseCase_Factory(membersInjector);
  }
}
