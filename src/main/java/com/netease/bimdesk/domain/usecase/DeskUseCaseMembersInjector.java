/*
 * Injects an UpdateMemberListUseCase by assigning to its memberRepository field the DataRepository
 * the provider returns, fetched again on each injectMembers call.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.DataRepository;
import javax.inject.Provider;

public final class DeskUseCaseMembersInjector implements MembersInjector<UpdateMemberListUseCase> {
  private final Provider<DataRepository> repositoryProvider;

  public DeskUseCaseMembersInjector(Provider<DataRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static entry point wrapping the provider; the injector it returns throws NullPointerException
   * for a null instance instead of skipping it.
   */
  public static MembersInjector<UpdateMemberListUseCase> create(Provider<DataRepository> repositoryProvider) {
    return new DeskUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(UpdateMemberListUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.memberRepository = repositoryProvider.get();
  }
}
