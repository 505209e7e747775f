/*
 * Builds ResourceUploadUseCase instances for injection. Each get call creates a new use case and
 * runs it through the members injector, so its repository is set before it is returned. The static
 * create method only wraps an injector in a new factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class ResourceUploadUseCaseFactory implements Factory<ResourceUploadUseCase> {
  private final MembersInjector<ResourceUploadUseCase> membersInjector;

  public ResourceUploadUseCaseFactory(MembersInjector<ResourceUploadUseCase> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ResourceUploadUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new ResourceUploadUseCase());
  }

  public static Factory<ResourceUploadUseCase> create(
      MembersInjector<ResourceUploadUseCase> membersInjector) {
    return new ResourceUploadUseCaseFactory(membersInjector);
  }
}
