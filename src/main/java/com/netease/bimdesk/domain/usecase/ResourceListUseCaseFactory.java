package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger Factory for ResourceListUseCase: get returns a new instance on every call, after the
 * stored MembersInjector has filled its repository field.
 */
public final class ResourceListUseCaseFactory implements Factory<ResourceListUseCase> {
  private final MembersInjector<ResourceListUseCase> membersInjector;

  public ResourceListUseCaseFactory(MembersInjector<ResourceListUseCase> membersInjector) {
    // This null check is skipped unless Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ResourceListUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new ResourceListUseCase());
  }

  /**
   * Static builder for the Factory; does what the constructor does.
   */
  public static Factory<ResourceListUseCase> create(
      MembersInjector<ResourceListUseCase> membersInjector) {
    return new ResourceListUseCaseFactory(membersInjector);
  }
}
