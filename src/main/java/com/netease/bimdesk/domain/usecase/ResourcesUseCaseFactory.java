package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Every get() or createUseCase() call makes a new ResourcesUseCase and injects it. Paging and sort
 * parameters stay per caller.
 */
public final class ResourcesUseCaseFactory implements Factory<ResourcesUseCase> {
  private final MembersInjector<ResourcesUseCase> membersInjector;

  public ResourcesUseCaseFactory(MembersInjector<ResourcesUseCase> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ResourcesUseCase get() {
    return createUseCase();
  }

  public ResourcesUseCase createUseCase() {
    // injectMembers runs the injector on the new object and hands it back.
    return MembersInjectors.injectMembers(membersInjector, new ResourcesUseCase());
  }

  public static Factory<ResourcesUseCase> create(
      MembersInjector<ResourcesUseCase> membersInjector) {
    return new ResourcesUseCaseFactory(membersInjector);
  }
}
