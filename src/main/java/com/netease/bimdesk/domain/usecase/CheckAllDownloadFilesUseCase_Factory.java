/*
 * Produces CheckAllDownloadFilesUseCase objects for injection: get() constructs a new instance and
 * passes it through the members injector so its repository is set, and create() wraps an injector
 * in a factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CheckAllDownloadFilesUseCase_Factory
    implements Factory<CheckAllDownloadFilesUseCase> {
  private final MembersInjector<CheckAllDownloadFilesUseCase> membersInjector;

  public CheckAllDownloadFilesUseCase_Factory(
      MembersInjector<CheckAllDownloadFilesUseCase> membersInjector) {
    // This check only runs when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CheckAllDownloadFilesUseCase get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CheckAllDownloadFilesUseCase());
  }

  public static Factory<CheckAllDownloadFilesUseCase> create(
      MembersInjector<CheckAllDownloadFilesUseCase> membersInjector) {
    return new CheckAllDownloadFilesUseCase_Factory(membersInjector);
  }
}
