package com.netease.bimdesk.domain.usecase;

public final class ProvidedUseCaseFactory implements dagger.internal.Factory {
  private static final boolean assertionsOff;
  private final dagger.MembersInjector<ProvidedUseCase> provider;

  static {
    // Fixed at true, so the constructor's null check never runs and a null provider is stored
    // unchanged.
    assertionsOff = true;
  }

  public ProvidedUseCaseFactory(dagger.MembersInjector<ProvidedUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }


  public ProvidedUseCase get() {
    // A new instance is created on every call.
    return dagger.internal.MembersInjectors.injectMembers(provider, new ProvidedUseCase());
  }

  public static dagger.internal.Factory<ProvidedUseCase> create(dagger.MembersInjector<ProvidedUseCase> provider) {
    return new ProvidedUseCaseFactory(provider);
  }
}
