/*
 * Makes ShowExamplePrjUseCase objects for injection: each get() call builds one with the
 * no-argument constructor and passes it through the members injector before returning it, and
 * create() wraps an injector in a factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShowExamplePrjUseCase_Factory
    implements Factory<ShowExamplePrjUseCase> {
  private final MembersInjector<ShowExamplePrjUseCase> membersInjector;

  public ShowExamplePrjUseCase_Factory(
      MembersInjector<ShowExamplePrjUseCase> membersInjector) {
    // This check only runs when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShowExamplePrjUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ShowExamplePrjUseCase());
  }

  public static Factory<ShowExamplePrjUseCase> create(
      MembersInjector<ShowExamplePrjUseCase> membersInjector) {
    return new ShowExamplePrjUseCase_Factory(membersInjector);
  }
}
