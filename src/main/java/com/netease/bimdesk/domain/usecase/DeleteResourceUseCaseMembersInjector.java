/*
 * Dagger MembersInjector for DeleteResourceUseCase; it sets the package-private mRepository field,
 * which buildObservable uses for both the remote call and the local removeEntry step.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;
import javax.inject.Provider;

public final class DeleteResourceUseCaseMembersInjector implements MembersInjector<DeleteResourceUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public DeleteResourceUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<DeleteResourceUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new DeleteResourceUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(DeleteResourceUseCase instance) {
    if (instance == null) {
      // A null instance makes this throw rather than return quietly.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on each injection, so repository sharing depends on its scope.
    instance.mRepository = repositoryProvider.get();
  }
}
