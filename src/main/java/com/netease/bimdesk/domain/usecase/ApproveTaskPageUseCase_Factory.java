/*
 * Creates ApproveTaskPageUseCase instances. Each get() constructs one directly and runs the
 * members injector on it, so its repository is set before it is returned. create() simply wraps
 * the injector in a factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApproveTaskPageUseCase_Factory implements Factory<ApproveTaskPageUseCase> {
  private final MembersInjector<ApproveTaskPageUseCase> membersInjector;

  public ApproveTaskPageUseCase_Factory(MembersInjector<ApproveTaskPageUseCase> membersInjector) {
    // Only checked when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ApproveTaskPageUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new ApproveTaskPageUseCase());
  }

  public static Factory<ApproveTaskPageUseCase> create(
      MembersInjector<ApproveTaskPageUseCase> membersInjector) {
    return new ApproveTaskPageUseCase_Factory(membersInjector);
  }
}
