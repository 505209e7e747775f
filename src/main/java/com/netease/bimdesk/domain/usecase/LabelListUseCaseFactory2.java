/*
 * Supplies a new LabelListUseCase2 on every get call. newInstance builds one with the no-argument
 * constructor and runs it through the stored members injector, so its repository is set before the
 * caller sees it. The assert only has effect when assertions are enabled.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LabelListUseCaseFactory2 implements Factory<LabelListUseCase2> {
  private final MembersInjector<LabelListUseCase2> provider;

  public LabelListUseCaseFactory2(MembersInjector<LabelListUseCase2> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public LabelListUseCase2 get() {
    return newInstance();
  }

  public LabelListUseCase2 newInstance() {
    return MembersInjectors.injectMembers(provider, new LabelListUseCase2());
  }

  public static Factory<LabelListUseCase2> create(MembersInjector<LabelListUseCase2> provider) {
    return new LabelListUseCaseFactory2(provider);
  }
}
