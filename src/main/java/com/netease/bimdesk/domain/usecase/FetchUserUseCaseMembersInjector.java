package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

public final class FetchUserUseCaseMembersInjector implements c.b_2<FetchUserUseCase> {
  private static final boolean assertionsOff;
  private final javax.a.a_2<BimRepository> repositoryProvider;

  static {
    // Fixed at true, so the constructor never rejects a null repositoryProvider.
    assertionsOff = true;
  }

  public FetchUserUseCaseMembersInjector(javax.a.a_2<BimRepository> repositoryProvider) {
    if (!assertionsOff && repositoryProvider == null) {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
  }

  public static c.b_2<FetchUserUseCase> create(javax.a.a_2<BimRepository> repositoryProvider) {
    return new FetchUserUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void a(FetchUserUseCase instance) {
    // A null target fails here with a clear message rather than on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // The field is package-private, which lets this same-package class set it directly.
    instance.repository = repositoryProvider.b();
  }
}
