/*
 * Dagger factory that creates each GetCurrentUserUseCase with new and runs the members injector on
 * it before returning, so its repository is set.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GetCurrentUserUseCaseFactory implements Factory<GetCurrentUserUseCase> {
  private final MembersInjector<GetCurrentUserUseCase> membersInjector;

  public GetCurrentUserUseCaseFactory(MembersInjector<GetCurrentUserUseCase> membersInjector) {
    // Checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GetCurrentUserUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new GetCurrentUserUseCase());
  }

  public static Factory<GetCurrentUserUseCase> create(MembersInjector<GetCurrentUserUseCase> membersInjector) {
    return new GetCurrentUserUseCaseFactory(membersInjector);
  }
}
