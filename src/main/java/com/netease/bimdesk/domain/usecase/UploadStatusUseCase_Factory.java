/*
 * Supplies a new UploadStatusUseCase from each get(), constructed directly and run through the
 * members injector so its repository is set. create() wraps an injector in a factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UploadStatusUseCase_Factory implements Factory<UploadStatusUseCase> {
  private final MembersInjector<UploadStatusUseCase> membersInjector;

  public UploadStatusUseCase_Factory(MembersInjector<UploadStatusUseCase> membersInjector) {
    // Only enforced when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UploadStatusUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new UploadStatusUseCase());
  }

  public static Factory<UploadStatusUseCase> create(
      MembersInjector<UploadStatusUseCase> membersInjector) {
    return new UploadStatusUseCase_Factory(membersInjector);
  }
}
