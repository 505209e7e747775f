package com.netease.bimdesk.domain.usecase;

public final class UploadResourcesUseCaseFactory implements c.a.b_2 {
  private static final boolean assertionsOff;
  private final c.b_2<UploadResourcesUseCase> provider;

  static {
    // Fixed at true, so the constructor's null check never runs and a null provider is stored
    // unchanged.
    assertionsOff = true;
  }

  public UploadResourcesUseCaseFactory(c.b_2<UploadResourcesUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  @Override
  public Object b() {
    return get();
  }

  public UploadResourcesUseCase get() {
    // A new instance is created on every call.
    return c.a.c_2.a(provider, new UploadResourcesUseCase());
  }

  public static c.a.b_2<UploadResourcesUseCase> create(c.b_2<UploadResourcesUseCase> provider) {
    return new UploadResourcesUseCaseFactory(provider);
  }
}
