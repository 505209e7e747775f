/*
 * Supplies AddProjectMemberUseCase objects to Dagger; each get builds a new object and runs the
 * members injector on it, so every caller gets its own instance with a repository and no
 * parameters carried over.
 */
package com.netease.bimdesk.domain.usecase;

public final class AddProjectMemberUseCaseFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;
  private final dagger.MembersInjector<AddProjectMemberUseCase> provider;

  static {
    assertionsOff = true;
  }

  public AddProjectMemberUseCaseFactory(dagger.MembersInjector<AddProjectMemberUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }


  public AddProjectMemberUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new AddProjectMemberUseCase());
  }

  /**
   * Wraps the given injector in a new factory; nothing is cached.
   */
  public static dagger.internal.Factory<AddProjectMemberUseCase> create(dagger.MembersInjector<AddProjectMemberUseCase> provider) {
    return new AddProjectMemberUseCaseFactory(provider);
  }
}
