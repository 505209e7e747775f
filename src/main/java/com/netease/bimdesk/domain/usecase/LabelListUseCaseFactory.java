/*
 * Hands out LabelListUseCase objects to Dagger. get calls newInstance, which creates the use case
 * with its no-arg constructor and passes it through the members injector to fill in the
 * repository. Each call yields a separate instance, so configure state is never shared between
 * callers.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LabelListUseCaseFactory implements Factory<LabelListUseCase> {
  private final MembersInjector<LabelListUseCase> labelListUseCaseMembersInjector;

  @Override
public LabelListUseCase get() {
    return newInstance();
  }

  public LabelListUseCaseFactory(MembersInjector<LabelListUseCase> labelListUseCaseMembersInjector) {
    // This guard is active only with JVM assertions on; otherwise a null injector is accepted
    // silently.
    assert labelListUseCaseMembersInjector != null;
    this.labelListUseCaseMembersInjector = labelListUseCaseMembersInjector;
  }

  public LabelListUseCase newInstance() {
    return MembersInjectors.injectMembers(labelListUseCaseMembersInjector, new LabelListUseCase());
  }

  public static Factory<LabelListUseCase> create(
      MembersInjector<LabelListUseCase> labelListUseCaseMembersInjector) {
    return new LabelListUseCaseFactory(labelListUseCaseMembersInjector);
  }
}
