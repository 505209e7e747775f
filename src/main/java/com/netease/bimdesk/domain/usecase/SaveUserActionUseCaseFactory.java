/*
 * Serves SaveUserActionUseCase through a Factory backed by one members injector; create() is the
 * static way to build it and gives the same result as calling the constructor.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() returns a new SaveUserActionUseCase and fills repository through the injector. Nothing
 * is cached.
 */
@SuppressWarnings("all")
public final class SaveUserActionUseCaseFactory implements Factory<SaveUserActionUseCase> {
  private final MembersInjector<SaveUserActionUseCase> membersInjector;

  public SaveUserActionUseCaseFactory(MembersInjector<SaveUserActionUseCase> membersInjector) {
    // Like any Java assert, this guard runs only with assertions enabled; without them a null
    // injector is stored.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SaveUserActionUseCase get() {
    // The use case is constructed first and injected afterwards, so its constructor must not
    // depend on injected fields.
    return MembersInjectors.injectMembers(membersInjector, new SaveUserActionUseCase());
  }

  public static Factory<SaveUserActionUseCase> create(
      MembersInjector<SaveUserActionUseCase> membersInjector) {
    return new SaveUserActionUseCaseFactory(membersInjector);
  }
}
