/*
 * Sets the repository field of a LabelListUseCase2 from a provider, and the matching factory runs
 * it on every instance it creates. The provider is asked again on each injection, so whether use
 * cases share one repository depends on how that provider is scoped.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LabelListUseCaseMembersInjector2 implements MembersInjector<LabelListUseCase2> {
  private final Provider<BimRepository> repositoryProvider;

  public LabelListUseCaseMembersInjector2(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LabelListUseCase2> create(Provider<BimRepository> repositoryProvider) {
    return new LabelListUseCaseMembersInjector2(repositoryProvider);
  }

  @Override
  public void injectMembers(LabelListUseCase2 instance) {
    // A null target fails fast with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
