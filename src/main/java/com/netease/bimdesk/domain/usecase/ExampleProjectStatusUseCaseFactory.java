/*
 * Every get() or createUseCase() call creates a new ExampleProjectStatusUseCase and runs the
 * supplied members injector on it before returning. No instance is shared between callers.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ExampleProjectStatusUseCaseFactory implements Factory<ExampleProjectStatusUseCase> {
  private final MembersInjector<ExampleProjectStatusUseCase> membersInjector;

  public ExampleProjectStatusUseCaseFactory(MembersInjector<ExampleProjectStatusUseCase> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ExampleProjectStatusUseCase get() {
    return createUseCase();
  }

  public ExampleProjectStatusUseCase createUseCase() {
    // injectMembers sets the repository field through the injector and hands back the same new
    // object.
    return MembersInjectors.injectMembers(membersInjector, new ExampleProjectStatusUseCase());
  }

  public static Factory<ExampleProjectStatusUseCase> create(
      MembersInjector<ExampleProjectStatusUseCase> membersInjector) {
    return new ExampleProjectStatusUseCaseFactory(membersInjector);
  }
}
