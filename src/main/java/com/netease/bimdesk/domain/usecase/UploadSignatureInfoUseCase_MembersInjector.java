/*
 * Fills UploadSignatureInfoUseCase's public repository field from a Provider of DataRepository;
 * the upload in buildObservable depends on this having run first.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.DataRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UploadSignatureInfoUseCase_MembersInjector implements MembersInjector<UploadSignatureInfoUseCase> {
  private final Provider<DataRepository> repositoryProvider;

  public UploadSignatureInfoUseCase_MembersInjector(Provider<DataRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UploadSignatureInfoUseCase> create(
      Provider<DataRepository> repositoryProvider) {
    return new UploadSignatureInfoUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UploadSignatureInfoUseCase instance) {
    // A null target gets an explicit NullPointerException rather than a failure at the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is consulted again on each call.
    instance.repository = repositoryProvider.get();
  }
}
