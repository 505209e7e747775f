/*
 * Dagger factory that builds each DeleteDownloadResUseCase with its no-arg constructor and then
 * runs it through the members injector, so every instance from get has its repository assigned.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeleteDownloadResUseCaseFactory implements Factory<DeleteDownloadResUseCase> {
  private final MembersInjector<DeleteDownloadResUseCase> membersInjector;

  public DeleteDownloadResUseCaseFactory(MembersInjector<DeleteDownloadResUseCase> membersInjector) {
    // Checked only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DeleteDownloadResUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new DeleteDownloadResUseCase());
  }

  public static Factory<DeleteDownloadResUseCase> create(MembersInjector<DeleteDownloadResUseCase> membersInjector) {
    return new DeleteDownloadResUseCaseFactory(membersInjector);
  }
}
