/*
 * Fills the repository field of a LabelListUseCase from a BimRepository provider. The factory
 * applies it to each new instance, and create wraps the constructor.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;
import javax.inject.Provider;

public final class LabelListUseCaseMembersInjector
    implements MembersInjector<LabelListUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public LabelListUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LabelListUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new LabelListUseCaseMembersInjector(repositoryProvider);
  }

  @Override
public void injectMembers(LabelListUseCase instance) {
    // Rejects a null target with NullPointerException, so the provider is never queried for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

}
