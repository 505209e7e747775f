/*
 * Fills the mKRepository field of an ApproveProcessInfoUseCase from a DataRepository provider. The
 * matching factory runs it on each new instance right after construction.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.DataRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApproveProcessInfoUseCase_MembersInjector
    implements MembersInjector<ApproveProcessInfoUseCase> {
  private final Provider<DataRepository> repositoryProvider;

  public ApproveProcessInfoUseCase_MembersInjector(Provider<DataRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ApproveProcessInfoUseCase> create(
      Provider<DataRepository> repositoryProvider) {
    return new ApproveProcessInfoUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ApproveProcessInfoUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether use cases share one repository
    // depends on how that provider is scoped.
    instance.mKRepository = repositoryProvider.get();
  }
}
