/*
 * Dagger factory that creates each DeleteDownloadTaskUseCase with new and then runs the members
 * injector on it, so every returned instance has its repository set.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeleteDownloadTaskUseCaseFactory implements Factory<DeleteDownloadTaskUseCase> {
  private final MembersInjector<DeleteDownloadTaskUseCase> membersInjector;

  public DeleteDownloadTaskUseCaseFactory(MembersInjector<DeleteDownloadTaskUseCase> membersInjector) {
    // Checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DeleteDownloadTaskUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new DeleteDownloadTaskUseCase());
  }

  public static Factory<DeleteDownloadTaskUseCase> create(MembersInjector<DeleteDownloadTaskUseCase> membersInjector) {
    return new DeleteDownloadTaskUseCaseFactory(membersInjector);
  }
}
