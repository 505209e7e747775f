package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger Factory for ApproveFileInfoUseCase: every get makes a new instance, runs it through the
 * stored MembersInjector, and returns that instance once its repository field is set.
 */
public final class ApproveFileInfoUseCaseFactory implements Factory<ApproveFileInfoUseCase> {
  private final MembersInjector<ApproveFileInfoUseCase> membersInjector;

  public ApproveFileInfoUseCaseFactory(MembersInjector<ApproveFileInfoUseCase> membersInjector) {
    // The assertion only guards against a null injector when assertions are turned on.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ApproveFileInfoUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new ApproveFileInfoUseCase());
  }

  /**
   * Static factory method returning the Factory interface type; behaves the same as calling the
   * constructor.
   */
  public static Factory<ApproveFileInfoUseCase> create(
      MembersInjector<ApproveFileInfoUseCase> membersInjector) {
    return new ApproveFileInfoUseCaseFactory(membersInjector);
  }
}
