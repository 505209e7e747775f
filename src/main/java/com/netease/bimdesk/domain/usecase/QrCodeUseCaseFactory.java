package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger Factory for QrCodeUseCase: get constructs a fresh instance on each call and runs it
 * through the stored MembersInjector before returning it.
 */
public final class QrCodeUseCaseFactory implements Factory<QrCodeUseCase> {
  private final MembersInjector<QrCodeUseCase> membersInjector;

  public QrCodeUseCaseFactory(MembersInjector<QrCodeUseCase> membersInjector) {
    // Active only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public QrCodeUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new QrCodeUseCase());
  }

  /**
   * Static creator typed as the Factory interface; equivalent to the constructor.
   */
  public static Factory<QrCodeUseCase> create(MembersInjector<QrCodeUseCase> membersInjector) {
    return new QrCodeUseCaseFactory(membersInjector);
  }
}
