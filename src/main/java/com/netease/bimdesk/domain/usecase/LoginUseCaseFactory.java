package com.netease.bimdesk.domain.usecase;

public final class LoginUseCaseFactory implements c.a.b_2 {
  private static final boolean assertionsOff;
  private final c.b_2<LoginUseCase> provider;

  static {
    // Fixed at true, so the constructor's null check never runs and a null provider is stored
    // unchanged.
    assertionsOff = true;
  }

  public LoginUseCaseFactory(c.b_2<LoginUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  @Override
  public Object b() {
    return get();
  }

  public LoginUseCase get() {
    // A new instance is created on every call.
    return c.a.c_2.a(provider, new LoginUseCase());
  }

  public static c.a.b_2<LoginUseCase> create(c.b_2<LoginUseCase> provider) {
    return new LoginUseCaseFactory(provider);
  }
}
