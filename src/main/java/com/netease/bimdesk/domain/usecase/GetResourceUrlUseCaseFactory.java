/*
 * Dagger factory that creates each GetResourceUrlUseCase with new and runs the members injector on
 * it before returning, so its repository is set.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GetResourceUrlUseCaseFactory implements Factory<GetResourceUrlUseCase> {
  private final MembersInjector<GetResourceUrlUseCase> membersInjector;

  public GetResourceUrlUseCaseFactory(MembersInjector<GetResourceUrlUseCase> membersInjector) {
    // Checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GetResourceUrlUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new GetResourceUrlUseCase());
  }

  public static Factory<GetResourceUrlUseCase> create(MembersInjector<GetResourceUrlUseCase> membersInjector) {
    return new GetResourceUrlUseCaseFactory(membersInjector);
  }
}
