/*
 * Assigns the repository of a PostTitleListUseCase from its provider, and the matching factory
 * calls it on each new instance. The field is written directly, which works because it is
 * package-private and both classes share a package. Each call asks the provider afresh.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PostTitleListUseCaseMembersInjector implements MembersInjector<PostTitleListUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public PostTitleListUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PostTitleListUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new PostTitleListUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PostTitleListUseCase instance) {
    // Rejects a null target with NullPointerException rather than ignoring it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
