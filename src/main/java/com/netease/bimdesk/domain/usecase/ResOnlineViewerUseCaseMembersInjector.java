/*
 * Assigns a BimRepository from its provider to the repository field of each
 * ResOnlineViewerUseCase. The factory runs it on every instance it creates, and create is a static
 * shorthand for the constructor.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;
import javax.inject.Provider;

public final class ResOnlineViewerUseCaseMembersInjector
    implements MembersInjector<ResOnlineViewerUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public ResOnlineViewerUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ResOnlineViewerUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new ResOnlineViewerUseCaseMembersInjector(repositoryProvider);
  }

  @Override
public void injectMembers(ResOnlineViewerUseCase instance) {
    // A null instance throws NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

}
