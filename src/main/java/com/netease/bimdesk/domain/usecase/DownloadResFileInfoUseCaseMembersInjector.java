/*
 * Sets the package-private repository field of a DownloadResFileInfoUseCase from a BimRepository
 * provider. This works because the injector is in the same package as the use case.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DownloadResFileInfoUseCaseMembersInjector implements MembersInjector<DownloadResFileInfoUseCase> {
  private final Provider<BimRepository> repository;

  public DownloadResFileInfoUseCaseMembersInjector(Provider<BimRepository> repository) {
    assert repository != null;
    this.repository = repository;
  }

  public static MembersInjector<DownloadResFileInfoUseCase> create(Provider<BimRepository> repository) {
    return new DownloadResFileInfoUseCaseMembersInjector(repository);
  }

  @Override
  public void injectMembers(DownloadResFileInfoUseCase instance) {
    // A null instance fails here with a clear message, before the field write is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repository.get();
  }
}
