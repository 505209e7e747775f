package com.netease.bimdesk.domain.usecase;

public final class CompressImagesUseCaseFactory implements c.a.b_2 {
  private static final boolean assertionsOff;
  private final c.b_2<CompressImagesUseCase> provider;

  static {
    // Fixed at true, so the constructor's null check never runs and a null provider is stored
    // unchanged.
    assertionsOff = true;
  }

  public CompressImagesUseCaseFactory(c.b_2<CompressImagesUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  @Override
  public Object b() {
    return get();
  }

  public CompressImagesUseCase get() {
    // A new instance is created on every call.
    return c.a.c_2.a(provider, new CompressImagesUseCase());
  }

  public static c.a.b_2<CompressImagesUseCase> create(c.b_2<CompressImagesUseCase> provider) {
    return new CompressImagesUseCaseFactory(provider);
  }
}
