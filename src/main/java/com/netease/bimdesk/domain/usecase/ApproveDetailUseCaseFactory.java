package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger Factory for ApproveDetailUseCase: each get creates a fresh instance and passes it to the
 * stored MembersInjector, which returns it with its package-private repository field filled.
 */
public final class ApproveDetailUseCaseFactory implements Factory<ApproveDetailUseCase> {
  private final MembersInjector<ApproveDetailUseCase> membersInjector;

  public ApproveDetailUseCaseFactory(MembersInjector<ApproveDetailUseCase> membersInjector) {
    // This null guard does nothing unless Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ApproveDetailUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new ApproveDetailUseCase());
  }

  /**
   * Static creation method typed as Factory; it wraps the injector exactly as the constructor
   * does.
   */
  public static Factory<ApproveDetailUseCase> create(
      MembersInjector<ApproveDetailUseCase> membersInjector) {
    return new ApproveDetailUseCaseFactory(membersInjector);
  }
}
