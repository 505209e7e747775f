package com.netease.bimdesk.domain.usecase;

public final class FetchUserUseCaseFactory implements c.a.b_2 {
  private static final boolean assertionsOff;
  private final c.b_2<FetchUserUseCase> provider;

  static {
    // Fixed at true, so the constructor's null check never runs and a null provider is stored
    // unchanged.
    assertionsOff = true;
  }

  public FetchUserUseCaseFactory(c.b_2<FetchUserUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  @Override
  public Object b() {
    return get();
  }

  public FetchUserUseCase get() {
    // A new instance is created on every call.
    return c.a.c_2.a(provider, new FetchUserUseCase());
  }

  public static c.a.b_2<FetchUserUseCase> create(c.b_2<FetchUserUseCase> provider) {
    return new FetchUserUseCaseFactory(provider);
  }
}
