package com.netease.bimdesk.domain.usecase;

public final class ProvidedUseCaseFactory implements c.a.b_2 {
  private static final boolean assertionsOff;
  private final c.b_2<ProvidedUseCase> provider;

  static {
    // Fixed at true, so the constructor's null check never runs and a null provider is stored
    // unchanged.
    assertionsOff = true;
  }

  public ProvidedUseCaseFactory(c.b_2<ProvidedUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  @Override
  public Object b() {
    return get();
  }

  public ProvidedUseCase get() {
    // A new instance is created on every call.
    return c.a.c_2.a(provider, new ProvidedUseCase());
  }

  public static c.a.b_2<ProvidedUseCase> create(c.b_2<ProvidedUseCase> provider) {
    return new ProvidedUseCaseFactory(provider);
  }
}
