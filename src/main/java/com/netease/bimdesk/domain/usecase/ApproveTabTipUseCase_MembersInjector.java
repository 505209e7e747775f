/*
 * Sets the repository field of an ApproveTabTipUseCase from a BimRepository provider. The factory
 * uses it on every fresh instance.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApproveTabTipUseCase_MembersInjector
    implements MembersInjector<ApproveTabTipUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public ApproveTabTipUseCase_MembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ApproveTabTipUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new ApproveTabTipUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ApproveTabTipUseCase instance) {
    // A null target is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection pulls from the provider again, so sharing one repository depends on the
    // provider's scope.
    instance.repository = repositoryProvider.get();
  }
}
