package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger Factory for DeleteResourceUseCase: get makes a new instance each time and returns it
 * after the stored MembersInjector has filled its mRepository field.
 */
public final class DeleteResourceUseCaseFactory implements Factory<DeleteResourceUseCase> {
  private final MembersInjector<DeleteResourceUseCase> membersInjector;

  public DeleteResourceUseCaseFactory(MembersInjector<DeleteResourceUseCase> membersInjector) {
    // This guard applies only while Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DeleteResourceUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new DeleteResourceUseCase());
  }

  /**
   * Static creator typed as Factory; does the same as the constructor.
   */
  public static Factory<DeleteResourceUseCase> create(MembersInjector<DeleteResourceUseCase> membersInjector) {
    return new DeleteResourceUseCaseFactory(membersInjector);
  }
}
