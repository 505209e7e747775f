/*
 * Puts a repository from the provider into an UpdateMemberRoleUseCase's package-level field, which
 * buildObservable needs before it can call verifyAccess.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.netease.bimdesk.domain.repository.BimRepository;

public final class UpdateMemberRoleUseCaseMembersInjector implements MembersInjector<UpdateMemberRoleUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public UpdateMemberRoleUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<UpdateMemberRoleUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new UpdateMemberRoleUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UpdateMemberRoleUseCase instance) {
    if (instance == null) {
      // A null instance throws before any repository is fetched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes a fresh provider call; reuse of one repository depends on the
    // provider's binding.
    instance.repository = repositoryProvider.get();
  }

}
