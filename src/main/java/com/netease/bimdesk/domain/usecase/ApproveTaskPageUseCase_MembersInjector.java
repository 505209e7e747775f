/*
 * Copies a BimRepository from a Provider into an ApproveTaskPageUseCase's repository field. The
 * factory applies it to each new instance.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApproveTaskPageUseCase_MembersInjector
    implements MembersInjector<ApproveTaskPageUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public ApproveTaskPageUseCase_MembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ApproveTaskPageUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new ApproveTaskPageUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ApproveTaskPageUseCase instance) {
    // Rejects a null target with a NullPointerException before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Queries the provider on each injection, so whether instances share a repository follows the
    // provider's scope.
    instance.repository = repositoryProvider.get();
  }
}
