package com.netease.bimdesk.domain.usecase;

public final class RegisterUserUseCaseFactory implements c.a.b_2 {
  private static final boolean assertionsOff;
  private final c.b_2<RegisterUserUseCase> provider;

  static {
    // Fixed at true, so the constructor's null check never runs and a null provider is stored
    // unchanged.
    assertionsOff = true;
  }

  public RegisterUserUseCaseFactory(c.b_2<RegisterUserUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  @Override
  public Object b() {
    return get();
  }

  public RegisterUserUseCase get() {
    // A new instance is created on every call.
    return c.a.c_2.a(provider, new RegisterUserUseCase());
  }

  public static c.a.b_2<RegisterUserUseCase> create(c.b_2<RegisterUserUseCase> provider) {
    return new RegisterUserUseCaseFactory(provider);
  }
}
