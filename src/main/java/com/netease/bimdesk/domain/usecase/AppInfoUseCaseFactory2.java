package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() returns a new AppInfoUseCase2 with mKRepository injected. Instances are never reused.
 */
@SuppressWarnings("all")
public final class AppInfoUseCaseFactory2 implements Factory<AppInfoUseCase2> {
  private final MembersInjector<AppInfoUseCase2> membersInjector;

  public AppInfoUseCaseFactory2(MembersInjector<AppInfoUseCase2> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AppInfoUseCase2 get() {
    return MembersInjectors.injectMembers(membersInjector, new AppInfoUseCase2());
  }

  public static Factory<AppInfoUseCase2> create(MembersInjector<AppInfoUseCase2> membersInjector) {
    return new AppInfoUseCaseFactory2(membersInjector);
  }
}
