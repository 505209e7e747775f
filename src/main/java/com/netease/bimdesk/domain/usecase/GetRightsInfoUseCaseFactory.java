/*
 * Dagger factory that creates each GetRightsInfoUseCase with new and runs the members injector on
 * it before returning, so its repository is set.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GetRightsInfoUseCaseFactory implements Factory<GetRightsInfoUseCase> {
  private final MembersInjector<GetRightsInfoUseCase> membersInjector;

  public GetRightsInfoUseCaseFactory(MembersInjector<GetRightsInfoUseCase> membersInjector) {
    // Checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GetRightsInfoUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new GetRightsInfoUseCase());
  }

  public static Factory<GetRightsInfoUseCase> create(MembersInjector<GetRightsInfoUseCase> membersInjector) {
    return new GetRightsInfoUseCaseFactory(membersInjector);
  }
}
