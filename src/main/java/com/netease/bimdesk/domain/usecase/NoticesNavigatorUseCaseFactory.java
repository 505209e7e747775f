package com.netease.bimdesk.domain.usecase;

public final class NoticesNavigatorUseCaseFactory implements c.a.b_2 {
  private static final boolean assertionsOff;
  private final c.b_2<NoticesNavigatorUseCase> provider;

  static {
    // Fixed at true, so the constructor's null check never runs and a null provider is stored
    // unchanged.
    assertionsOff = true;
  }

  public NoticesNavigatorUseCaseFactory(c.b_2<NoticesNavigatorUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  @Override
  public Object b() {
    return get();
  }

  public NoticesNavigatorUseCase get() {
    // A new instance is created on every call.
    return c.a.c_2.a(provider, new NoticesNavigatorUseCase());
  }

  public static c.a.b_2<NoticesNavigatorUseCase> create(c.b_2<NoticesNavigatorUseCase> provider) {
    return new NoticesNavigatorUseCaseFactory(provider);
  }
}
