/*
 * Fills the repository field of a CommentListUseCase from a provider, asking the provider once for
 * each instance injected.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentListUseCaseMembersInjector
    implements MembersInjector<CommentListUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public CommentListUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    // This is an assert, so the null check only runs when JVM assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CommentListUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new CommentListUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CommentListUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so it is assigned directly from this class in the same
    // package.
    instance.repository = repositoryProvider.get();
  }
}
