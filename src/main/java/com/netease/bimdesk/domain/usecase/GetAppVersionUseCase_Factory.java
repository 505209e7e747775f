/*
 * Creates GetAppVersionUseCase instances for injection; get() builds a fresh object on every call
 * and lets the stored members injector set its repository before returning it.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GetAppVersionUseCase_Factory implements
    Factory<GetAppVersionUseCase> {
  private final MembersInjector<GetAppVersionUseCase> membersInjector;

  public GetAppVersionUseCase_Factory(
      MembersInjector<GetAppVersionUseCase> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GetAppVersionUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector, new GetAppVersionUseCase());
  }

  public static Factory<GetAppVersionUseCase> create(
      MembersInjector<GetAppVersionUseCase> membersInjector) {
    // Static entry point, equivalent to calling the constructor with the same injector.
    return new GetAppVersionUseCase_Factory(membersInjector);
  }
}
