/*
 * Fills the repository field of each PagedLabelListUseCase with a BimRepository from its provider.
 * The factory calls it on every instance it builds, and create wraps the constructor.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;
import javax.inject.Provider;

public final class PagedLabelListUseCaseMembersInjector
    implements MembersInjector<PagedLabelListUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public PagedLabelListUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PagedLabelListUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new PagedLabelListUseCaseMembersInjector(repositoryProvider);
  }

  @Override
public void injectMembers(PagedLabelListUseCase instance) {
    // Fails fast with NullPointerException on a null target, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

}
