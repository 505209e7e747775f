package com.netease.bimdesk.domain.usecase;

public final class ChangePasswordUseCaseFactory implements c.a.b_2 {
  private static final boolean assertionsOff;
  private final c.b_2<ChangePasswordUseCase> provider;

  static {
    // Fixed at true, so the constructor's null check never runs and a null provider is stored
    // unchanged.
    assertionsOff = true;
  }

  public ChangePasswordUseCaseFactory(c.b_2<ChangePasswordUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  @Override
  public Object b() {
    return get();
  }

  public ChangePasswordUseCase get() {
    // A new instance is created on every call.
    return c.a.c_2.a(provider, new ChangePasswordUseCase());
  }

  public static c.a.b_2<ChangePasswordUseCase> create(c.b_2<ChangePasswordUseCase> provider) {
    return new ChangePasswordUseCaseFactory(provider);
  }
}
