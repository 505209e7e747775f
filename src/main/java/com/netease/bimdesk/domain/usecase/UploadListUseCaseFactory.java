/*
 * Supplies a new UploadListUseCase on every get call. newInstance builds it with the no-argument
 * constructor and passes it through the stored members injector, so the repository is set before
 * return. create is the static way to obtain one.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UploadListUseCaseFactory implements Factory<UploadListUseCase> {
  private final MembersInjector<UploadListUseCase> provider;

  public UploadListUseCaseFactory(MembersInjector<UploadListUseCase> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UploadListUseCase get() {
    return newInstance();
  }

  public UploadListUseCase newInstance() {
    return MembersInjectors.injectMembers(provider, new UploadListUseCase());
  }

  public static Factory<UploadListUseCase> create(MembersInjector<UploadListUseCase> provider) {
    return new UploadListUseCaseFactory(provider);
  }
}
