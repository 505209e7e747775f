/*
 * Dagger MembersInjector for ApproveFileInfoUseCase that assigns the provider's BimRepository to
 * the package-private repository field; without this step buildObservable would dereference a null
 * repository.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;
import javax.inject.Provider;

public final class ApproveFileInfoUseCaseMembersInjector
    implements MembersInjector<ApproveFileInfoUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public ApproveFileInfoUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ApproveFileInfoUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new ApproveFileInfoUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ApproveFileInfoUseCase instance) {
    // A null instance is an error here, reported as NullPointerException with its own message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Queried per call, so two injected use cases get the same repository only if the provider is
    // scoped to do so.
    instance.repository = repositoryProvider.get();
  }
}
