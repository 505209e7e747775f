/*
 * Dagger MembersInjector for CreateApproveUseCase that puts the provider's BimRepository into the
 * package-private repository field, which buildObservable uses to call fetchUrl.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;
import javax.inject.Provider;

public final class CreateApproveUseCaseMembersInjector
    implements MembersInjector<CreateApproveUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public CreateApproveUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CreateApproveUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new CreateApproveUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CreateApproveUseCase instance) {
    // Passing null is treated as an error rather than a no-op.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One provider lookup per injection; the provider's scope decides whether use cases share a
    // repository.
    instance.repository = repositoryProvider.get();
  }
}
