/*
 * Makes a new DeleteDownloadedFileUseCase per request and runs the injector on it. A shared
 * instance would carry one caller's downloadInfo into another's call.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeleteDownloadedFileUseCaseFactory implements Factory<DeleteDownloadedFileUseCase> {
  private final MembersInjector<DeleteDownloadedFileUseCase> useCaseProvider;

  public DeleteDownloadedFileUseCaseFactory(MembersInjector<DeleteDownloadedFileUseCase> useCaseProvider) {
    // Enforced only when assertions are on; otherwise a null injector fails inside create().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DeleteDownloadedFileUseCase get() {
    return create();
  }

  public DeleteDownloadedFileUseCase create() {
    return MembersInjectors.injectMembers(useCaseProvider, new DeleteDownloadedFileUseCase());
  }

  public static Factory<DeleteDownloadedFileUseCase> create(MembersInjector<DeleteDownloadedFileUseCase> useCaseProvider) {
    return new DeleteDownloadedFileUseCaseFactory(useCaseProvider);
  }
}
