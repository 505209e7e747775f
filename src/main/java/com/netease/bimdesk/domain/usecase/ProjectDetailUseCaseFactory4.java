package com.netease.bimdesk.domain.usecase;

public final class ProjectDetailUseCaseFactory4 implements c.a.b_2 {
  private static final boolean assertionsOff;
  private final c.b_2<ProjectDetailUseCase4> provider;

  static {
    // Fixed at true, so the constructor's null check never runs and a null provider is stored
    // unchanged.
    assertionsOff = true;
  }

  public ProjectDetailUseCaseFactory4(c.b_2<ProjectDetailUseCase4> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  @Override
  public Object b() {
    return get();
  }

  public ProjectDetailUseCase4 get() {
    // A new instance is created on every call.
    return c.a.c_2.a(provider, new ProjectDetailUseCase4());
  }

  public static c.a.b_2<ProjectDetailUseCase4> create(c.b_2<ProjectDetailUseCase4> provider) {
    return new ProjectDetailUseCaseFactory4(provider);
  }
}
