/*
 * Injects a BimRepository from its provider into the repository field of each
 * ProjectDetailListUseCase. The factory applies it to every instance it creates, and create is a
 * static shorthand.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;
import javax.inject.Provider;

public final class ProjectDetailListUseCaseMembersInjector
    implements MembersInjector<ProjectDetailListUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public ProjectDetailListUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ProjectDetailListUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new ProjectDetailListUseCaseMembersInjector(repositoryProvider);
  }

  @Override
public void injectMembers(ProjectDetailListUseCase instance) {
    // A null target throws NullPointerException, so no repository is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

}
