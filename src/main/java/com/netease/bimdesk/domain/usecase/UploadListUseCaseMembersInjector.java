/*
 * Fills the repository field of an UploadListUseCase from a provider, and the matching factory
 * applies it to every instance it builds. The package-private field is assigned directly. The
 * provider is queried again on each injection.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UploadListUseCaseMembersInjector implements MembersInjector<UploadListUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public UploadListUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UploadListUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new UploadListUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UploadListUseCase instance) {
    // A null target is rejected with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
