/*
 * Dagger factory returning a new DownloadResFileInfoUseCase from each get(), with its repository
 * field filled by the members injector before it is handed out.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DownloadResFileInfoUseCaseFactory implements Factory<DownloadResFileInfoUseCase> {
  private final MembersInjector<DownloadResFileInfoUseCase> provider;

  public DownloadResFileInfoUseCaseFactory(MembersInjector<DownloadResFileInfoUseCase> provider) {
    // The assert only runs when assertions are enabled, so without them a null provider is
    // accepted here.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public DownloadResFileInfoUseCase get() {
    return MembersInjectors.injectMembers(provider, new DownloadResFileInfoUseCase());
  }

  public static Factory<DownloadResFileInfoUseCase> create(
      MembersInjector<DownloadResFileInfoUseCase> provider) {
    return new DownloadResFileInfoUseCaseFactory(provider);
  }
}
