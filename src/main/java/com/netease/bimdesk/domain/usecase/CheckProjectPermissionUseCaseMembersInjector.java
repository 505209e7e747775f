/*
 * Writes a DataRepository from the provider into the use case's public memberRepository field.
 * This is the step that keeps buildObservable from throwing on an unset repository.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.netease.bimdesk.domain.repository.DataRepository;

public final class CheckProjectPermissionUseCaseMembersInjector implements MembersInjector<CheckProjectPermissionUseCase> {
  private final Provider<DataRepository> repositoryProvider;

  public CheckProjectPermissionUseCaseMembersInjector(Provider<DataRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CheckProjectPermissionUseCase> create(Provider<DataRepository> repositoryProvider) {
    return new CheckProjectPermissionUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CheckProjectPermissionUseCase instance) {
    if (instance == null) {
      // A null target is rejected before any repository is fetched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh provider call is made for every injected instance; sharing depends on the provider's
    // binding.
    instance.memberRepository = repositoryProvider.get();
  }

}
