/*
 * Supplies ModifyProjectUseCase objects through the raw Factory type: get() builds one with the
 * no-argument constructor and lets the stored injector fill its fields.
 */
package com.netease.bimdesk.domain.usecase;

public final class ModifyProjectUseCaseFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;
  private final dagger.MembersInjector<ModifyProjectUseCase> provider;

  static {
    assertionsOff = true;
  }

  public ModifyProjectUseCaseFactory(dagger.MembersInjector<ModifyProjectUseCase> provider) {
    // assertionsOff is set to true in the static block and never changed, so this condition is
    // never true and a null provider is stored as is.
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }


  public ModifyProjectUseCase get() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new ModifyProjectUseCase());
  }

  public static dagger.internal.Factory<ModifyProjectUseCase> create(dagger.MembersInjector<ModifyProjectUseCase> provider) {
    return new ModifyProjectUseCaseFactory(provider);
  }
}
