/*
 * Assigns a BimRepository from its provider to the repository field of each NoticeListUseCase. The
 * factory runs it on every instance it creates, and create wraps the constructor.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;
import javax.inject.Provider;

public final class NoticeListUseCaseMembersInjector
    implements MembersInjector<NoticeListUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public NoticeListUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NoticeListUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new NoticeListUseCaseMembersInjector(repositoryProvider);
  }

  @Override
public void injectMembers(NoticeListUseCase instance) {
    // A null target is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

}
