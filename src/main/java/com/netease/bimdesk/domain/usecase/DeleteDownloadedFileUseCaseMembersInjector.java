/*
 * Injects a repository from the provider into a DeleteDownloadedFileUseCase's package-level field.
 * buildObservable needs that field for the download-info update after deleting the file.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.netease.bimdesk.domain.repository.BimRepository;

public final class DeleteDownloadedFileUseCaseMembersInjector implements MembersInjector<DeleteDownloadedFileUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public DeleteDownloadedFileUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DeleteDownloadedFileUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new DeleteDownloadedFileUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DeleteDownloadedFileUseCase instance) {
    if (instance == null) {
      // Null instances fail fast with a NullPointerException.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new provider call is made on every injection rather than reusing an earlier result.
    instance.repository = repositoryProvider.get();
  }

}
