/*
 * Creates UploadSignatureInfoUseCase instances for injection: get() builds a new object on every
 * call and runs the stored members injector on it, so the public repository field is set before
 * the caller supplies parameters.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UploadSignatureInfoUseCase_Factory
    implements Factory<UploadSignatureInfoUseCase> {
  private final MembersInjector<UploadSignatureInfoUseCase> membersInjector;

  public UploadSignatureInfoUseCase_Factory(
      MembersInjector<UploadSignatureInfoUseCase> membersInjector) {
    // This check only runs when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UploadSignatureInfoUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector, new UploadSignatureInfoUseCase());
  }

  public static Factory<UploadSignatureInfoUseCase> create(
      MembersInjector<UploadSignatureInfoUseCase> membersInjector) {
    return new UploadSignatureInfoUseCase_Factory(membersInjector);
  }
}
