/*
 * Used by the dependency graph to make SaveSchemaPageUseCase objects: get() builds one with the
 * no-argument constructor, then the stored members injector fills its repository field before the
 * object is returned.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() returns a new SaveSchemaPageUseCase with repository injected. Nothing is cached.
 */
@SuppressWarnings("all")
public final class SaveSchemaPageUseCaseFactory implements Factory<SaveSchemaPageUseCase> {
  private final MembersInjector<SaveSchemaPageUseCase> membersInjector;

  public SaveSchemaPageUseCaseFactory(MembersInjector<SaveSchemaPageUseCase> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SaveSchemaPageUseCase get() {
    return MembersInjectors.injectMembers(membersInjector, new SaveSchemaPageUseCase());
  }

  /**
   * A static entry point that only wraps the constructor, so it behaves exactly the same.
   */
  public static Factory<SaveSchemaPageUseCase> create(
      MembersInjector<SaveSchemaPageUseCase> membersInjector) {
    return new SaveSchemaPageUseCaseFactory(membersInjector);
  }
}
