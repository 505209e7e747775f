/*
 * Builds UploadResSaveUseCase instances for injection. Each get call makes a new use case and runs
 * it through the members injector, so its repository is set before it is returned. create only
 * wraps an injector in this factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class UploadResSaveUseCaseFactory implements Factory<UploadResSaveUseCase> {
  private final MembersInjector<UploadResSaveUseCase> membersInjector;

  public UploadResSaveUseCaseFactory(MembersInjector<UploadResSaveUseCase> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UploadResSaveUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new UploadResSaveUseCase());
  }

  public static Factory<UploadResSaveUseCase> create(
      MembersInjector<UploadResSaveUseCase> membersInjector) {
    return new UploadResSaveUseCaseFactory(membersInjector);
  }
}
