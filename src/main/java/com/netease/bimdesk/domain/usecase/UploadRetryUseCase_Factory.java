/*
 * Constructs UploadRetryUseCase instances for injection; get() never reuses an object, creating
 * one per call and letting the members injector fill its repository before the object is handed
 * out.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UploadRetryUseCase_Factory implements
    Factory<UploadRetryUseCase> {
  private final MembersInjector<UploadRetryUseCase> membersInjector;

  public UploadRetryUseCase_Factory(
      MembersInjector<UploadRetryUseCase> membersInjector) {
    // This check only runs when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UploadRetryUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector, new UploadRetryUseCase());
  }

  public static Factory<UploadRetryUseCase> create(
      MembersInjector<UploadRetryUseCase> membersInjector) {
    return new UploadRetryUseCase_Factory(membersInjector);
  }
}
