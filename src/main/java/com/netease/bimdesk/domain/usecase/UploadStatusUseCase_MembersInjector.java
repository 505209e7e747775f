/*
 * Sets the repository field of an UploadStatusUseCase from a BimRepository provider. The factory
 * applies it to each new instance.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UploadStatusUseCase_MembersInjector
    implements MembersInjector<UploadStatusUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public UploadStatusUseCase_MembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UploadStatusUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new UploadStatusUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UploadStatusUseCase instance) {
    // A null target is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked anew per injection, so sharing depends on its scope.
    instance.repository = repositoryProvider.get();
  }
}
