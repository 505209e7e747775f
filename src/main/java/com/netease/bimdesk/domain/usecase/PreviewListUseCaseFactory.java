package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger Factory for PreviewListUseCase: every get builds a new instance, lets the stored
 * MembersInjector set its repository field, and returns it.
 */
public final class PreviewListUseCaseFactory implements Factory<PreviewListUseCase> {
  private final MembersInjector<PreviewListUseCase> membersInjector;

  public PreviewListUseCaseFactory(MembersInjector<PreviewListUseCase> membersInjector) {
    // Only checked when Java assertions are turned on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PreviewListUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new PreviewListUseCase());
  }

  /**
   * Static construction helper returning the Factory type; same effect as the constructor.
   */
  public static Factory<PreviewListUseCase> create(MembersInjector<PreviewListUseCase> membersInjector) {
    return new PreviewListUseCaseFactory(membersInjector);
  }
}
