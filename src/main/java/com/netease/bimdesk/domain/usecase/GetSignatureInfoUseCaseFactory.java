/*
 * Dagger factory that creates each GetSignatureInfoUseCase with new and runs the members injector
 * on it before returning, so signatureRepository is set.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GetSignatureInfoUseCaseFactory implements Factory<GetSignatureInfoUseCase> {
  private final MembersInjector<GetSignatureInfoUseCase> membersInjector;

  public GetSignatureInfoUseCaseFactory(MembersInjector<GetSignatureInfoUseCase> membersInjector) {
    // Checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GetSignatureInfoUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new GetSignatureInfoUseCase());
  }

  public static Factory<GetSignatureInfoUseCase> create(MembersInjector<GetSignatureInfoUseCase> membersInjector) {
    return new GetSignatureInfoUseCaseFactory(membersInjector);
  }
}
