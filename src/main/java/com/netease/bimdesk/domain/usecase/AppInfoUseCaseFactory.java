/*
 * Dagger Factory for AppInfoUseCase: get builds a new instance on every call and runs it through
 * the stored MembersInjector, which hands back that same instance with its repository field set.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AppInfoUseCaseFactory implements Factory<AppInfoUseCase> {
  private final MembersInjector<AppInfoUseCase> membersInjector;

  public AppInfoUseCaseFactory(MembersInjector<AppInfoUseCase> membersInjector) {
    // Checked only when Java assertions are enabled; otherwise a null injector is stored and fails
    // the first time get uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AppInfoUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new AppInfoUseCase());
  }

  public static Factory<AppInfoUseCase> create(MembersInjector<AppInfoUseCase> membersInjector) {
    return new AppInfoUseCaseFactory(membersInjector);
  }
}
