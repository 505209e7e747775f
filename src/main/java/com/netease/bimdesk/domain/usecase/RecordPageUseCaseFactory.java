/*
 * Supplies a new RecordPageUseCase on every get call. newInstance builds one with the no-argument
 * constructor and runs the stored members injector on it, so the repository is set before return.
 * create is the static entry point.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RecordPageUseCaseFactory implements Factory<RecordPageUseCase> {
  private final MembersInjector<RecordPageUseCase> provider;

  public RecordPageUseCaseFactory(MembersInjector<RecordPageUseCase> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public RecordPageUseCase get() {
    return newInstance();
  }

  public RecordPageUseCase newInstance() {
    return MembersInjectors.injectMembers(provider, new RecordPageUseCase());
  }

  public static Factory<RecordPageUseCase> create(MembersInjector<RecordPageUseCase> provider) {
    return new RecordPageUseCaseFactory(provider);
  }
}
