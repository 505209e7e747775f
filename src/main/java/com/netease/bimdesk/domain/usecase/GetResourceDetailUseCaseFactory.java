/*
 * Dagger factory that creates each GetResourceDetailUseCase with new and runs the members injector
 * on it, so the returned instance has its repository set.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GetResourceDetailUseCaseFactory implements Factory<GetResourceDetailUseCase> {
  private final MembersInjector<GetResourceDetailUseCase> membersInjector;

  public GetResourceDetailUseCaseFactory(MembersInjector<GetResourceDetailUseCase> membersInjector) {
    // Checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GetResourceDetailUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new GetResourceDetailUseCase());
  }

  public static Factory<GetResourceDetailUseCase> create(MembersInjector<GetResourceDetailUseCase> membersInjector) {
    return new GetResourceDetailUseCaseFactory(membersInjector);
  }
}
