package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a new LabelUseCase on every get() or createUseCase() call and injects it before
 * returning. No two callers share query parameters.
 */
public final class LabelUseCaseFactory implements Factory<LabelUseCase> {
  private final MembersInjector<LabelUseCase> membersInjector;

  public LabelUseCaseFactory(MembersInjector<LabelUseCase> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LabelUseCase get() {
    return createUseCase();
  }

  public LabelUseCase createUseCase() {
    // The injector fills the repository field, and the same new object is returned.
    return MembersInjectors.injectMembers(membersInjector, new LabelUseCase());
  }

  public static Factory<LabelUseCase> create(MembersInjector<LabelUseCase> membersInjector) {
    return new LabelUseCaseFactory(membersInjector);
  }
}
