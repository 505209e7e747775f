/*
 * Builds FetchResourcesUseCase instances for injection. Each get call creates a new use case and
 * runs it through the members injector before returning it, so its repository is set. The static
 * create method only wraps an injector in this factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class SyncStatusFactory implements Factory<FetchResourcesUseCase> {
  private final MembersInjector<FetchResourcesUseCase> membersInjector;

  public SyncStatusFactory(MembersInjector<FetchResourcesUseCase> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FetchResourcesUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new FetchResourcesUseCase());
  }

  public static Factory<FetchResourcesUseCase> create(
      MembersInjector<FetchResourcesUseCase> membersInjector) {
    return new SyncStatusFactory(membersInjector);
  }
}
