/*
 * Adapts the members injector for SaveAppInfoUseCase into a Factory, so whatever asks for that use
 * case receives an object whose fields the injector has already set.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() returns a new SaveAppInfoUseCase with mKRepository injected. Instances are never reused.
 */
@SuppressWarnings("all")
public final class SaveAppInfoUseCaseFactory implements Factory<SaveAppInfoUseCase> {
  private final MembersInjector<SaveAppInfoUseCase> membersInjector;

  public SaveAppInfoUseCaseFactory(MembersInjector<SaveAppInfoUseCase> membersInjector) {
    // This null check takes effect only with JVM assertions on; otherwise construction succeeds
    // with a null injector.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SaveAppInfoUseCase get() {
    // Construction comes before injection, so the constructor sees empty fields.
    return MembersInjectors.injectMembers(membersInjector, new SaveAppInfoUseCase());
  }

  public static Factory<SaveAppInfoUseCase> create(MembersInjector<SaveAppInfoUseCase> membersInjector) {
    return new SaveAppInfoUseCaseFactory(membersInjector);
  }
}
