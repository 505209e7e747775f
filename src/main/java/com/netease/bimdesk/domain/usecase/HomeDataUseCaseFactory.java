/*
 * Each get() builds a new UploadResourceListUseCase and passes it through the members injector
 * before returning it, so its repository is set on arrival.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeDataUseCaseFactory implements Factory<UploadResourceListUseCase> {
  private final MembersInjector<UploadResourceListUseCase> provider;

  public HomeDataUseCaseFactory(MembersInjector<UploadResourceListUseCase> provider) {
    // The assert checks only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UploadResourceListUseCase get() {
    return MembersInjectors.injectMembers(provider, new UploadResourceListUseCase());
  }

  public static Factory<UploadResourceListUseCase> create(
      MembersInjector<UploadResourceListUseCase> provider) {
    return new HomeDataUseCaseFactory(provider);
  }
}
