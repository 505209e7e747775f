/*
 * Injects a BimRepository from its provider into the repository field of each NoticeDetailUseCase.
 * The factory calls it for every new instance, and create is a static shorthand for the
 * constructor.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;
import javax.inject.Provider;

public final class NoticeDetailUseCaseMembersInjector
    implements MembersInjector<NoticeDetailUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public NoticeDetailUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<NoticeDetailUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new NoticeDetailUseCaseMembersInjector(repositoryProvider);
  }

  @Override
public void injectMembers(NoticeDetailUseCase instance) {
    // A null instance triggers NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

}
