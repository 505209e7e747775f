package com.netease.bimdesk.domain.usecase;

public final class AddProjectMemberUseCaseFactory implements c.a.b_2 {
  private static final boolean assertionsOff;
  private final c.b_2<AddProjectMemberUseCase> provider;

  static {
    // Fixed at true, so the constructor's null check never runs and a null provider is stored
    // unchanged.
    assertionsOff = true;
  }

  public AddProjectMemberUseCaseFactory(c.b_2<AddProjectMemberUseCase> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }

  @Override
  public Object b() {
    return get();
  }

  public AddProjectMemberUseCase get() {
    // A new instance is created on every call.
    return c.a.c_2.a(provider, new AddProjectMemberUseCase());
  }

  public static c.a.b_2<AddProjectMemberUseCase> create(c.b_2<AddProjectMemberUseCase> provider) {
    return new AddProjectMemberUseCaseFactory(provider);
  }
}
