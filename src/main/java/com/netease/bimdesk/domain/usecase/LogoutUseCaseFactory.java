package com.netease.bimdesk.domain.usecase;

public final class LogoutUseCaseFactory implements c.a.b_2 {
  private static final boolean assertionsOff;
  private final c.b_2<LogoutUseCase> provider;

  static {
    // Fixed at true, so the constructor's null check never runs and a null provider is stored
    // unchanged.
    assertionsOff = true;
  }

  public LogoutUseCaseFactory(c.b_2<LogoutUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  @Override
  public Object b() {
    return get();
  }

  public LogoutUseCase get() {
    // A new instance is created on every call.
    return c.a.c_2.a(provider, new LogoutUseCase());
  }

  public static c.a.b_2<LogoutUseCase> create(c.b_2<LogoutUseCase> provider) {
    return new LogoutUseCaseFactory(provider);
  }
}
