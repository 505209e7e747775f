/*
 * Dagger factory that creates a new ResourceListUseCase2 on every get() and injects its repository
 * before returning it.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ResourceListUseCaseFactory2 implements Factory<ResourceListUseCase2> {
  private final MembersInjector<ResourceListUseCase2> provider;

  public ResourceListUseCaseFactory2(MembersInjector<ResourceListUseCase2> provider) {
    // Only checked with assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ResourceListUseCase2 get() {
    return MembersInjectors.injectMembers(provider, new ResourceListUseCase2());
  }

  public static Factory<ResourceListUseCase2> create(
      MembersInjector<ResourceListUseCase2> provider) {
    return new ResourceListUseCaseFactory2(provider);
  }
}
