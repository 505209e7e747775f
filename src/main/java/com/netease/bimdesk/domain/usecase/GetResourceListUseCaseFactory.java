/*
 * Dagger factory that creates each GetResourceListUseCase with new and runs the members injector
 * on it before returning, so its repository is set.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GetResourceListUseCaseFactory implements Factory<GetResourceListUseCase> {
  private final MembersInjector<GetResourceListUseCase> membersInjector;

  public GetResourceListUseCaseFactory(MembersInjector<GetResourceListUseCase> membersInjector) {
    // Checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GetResourceListUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new GetResourceListUseCase());
  }

  public static Factory<GetResourceListUseCase> create(MembersInjector<GetResourceListUseCase> membersInjector) {
    return new GetResourceListUseCaseFactory(membersInjector);
  }
}
