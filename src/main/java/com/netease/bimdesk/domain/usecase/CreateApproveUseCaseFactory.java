package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger Factory for CreateApproveUseCase: each get returns a brand-new instance that has already
 * been through the stored MembersInjector, so its repository field is set.
 */
public final class CreateApproveUseCaseFactory implements Factory<CreateApproveUseCase> {
  private final MembersInjector<CreateApproveUseCase> membersInjector;

  public CreateApproveUseCaseFactory(MembersInjector<CreateApproveUseCase> membersInjector) {
    // Evaluated only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CreateApproveUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new CreateApproveUseCase());
  }

  /**
   * Static method that builds the Factory; equivalent to using the constructor directly.
   */
  public static Factory<CreateApproveUseCase> create(
      MembersInjector<CreateApproveUseCase> membersInjector) {
    return new CreateApproveUseCaseFactory(membersInjector);
  }
}
