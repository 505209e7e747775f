package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.DataRepository;

public final class ProjectDetailUseCaseMembersInjector4 implements c.b_2<ProjectDetailUseCase4> {
  private static final boolean assertionsOff;
  private final javax.a.a_2<DataRepository> repositoryProvider;

  static {
    // Fixed at true, so the constructor never rejects a null repositoryProvider.
    assertionsOff = true;
  }

  public ProjectDetailUseCaseMembersInjector4(javax.a.a_2<DataRepository> repositoryProvider) {
    if (!assertionsOff && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public static c.b_2<ProjectDetailUseCase4> create(javax.a.a_2<DataRepository> repositoryProvider) {
    return new ProjectDetailUseCaseMembersInjector4(repositoryProvider);
  }

  @Override
  public void a(ProjectDetailUseCase4 instance) {
    // A null target fails here with a clear message rather than on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // The field is public, so it can be set directly from here.
    instance.repository = repositoryProvider.b();
  }
}
