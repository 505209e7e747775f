package com.netease.bimdesk.domain.usecase;

public final class ProjectDetailUseCaseFactory4 implements dagger.internal.Factory {
  private static final boolean assertionsOff;
  private final dagger.MembersInjector<ProjectDetailUseCase4> provider;

  static {
    // Fixed at true, so the constructor's null check never runs and a null provider is stored
    // unchanged.
    assertionsOff = true;
  }

  public ProjectDetailUseCaseFactory4(dagger.MembersInjector<ProjectDetailUseCase4> provider) {
    if (!assertionsOff && provider == null) {
      throw new AssertionError();
    }
    this.provider = provider;
  }


  public ProjectDetailUseCase4 get() {
    // A new instance is created on every call.
    return dagger.internal.MembersInjectors.injectMembers(provider, new ProjectDetailUseCase4());
  }

  public static dagger.internal.Factory<ProjectDetailUseCase4> create(dagger.MembersInjector<ProjectDetailUseCase4> provider) {
    return new ProjectDetailUseCaseFactory4(provider);
  }
}
