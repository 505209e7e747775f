/*
 * Sets the mKRepository field of a ProjectUserListUseCase from a DataRepository provider. The
 * factory applies it to each instance it builds.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.DataRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectUserListUseCase_MembersInjector
    implements MembersInjector<ProjectUserListUseCase> {
  private final Provider<DataRepository> repositoryProvider;

  public ProjectUserListUseCase_MembersInjector(Provider<DataRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ProjectUserListUseCase> create(
      Provider<DataRepository> repositoryProvider) {
    return new ProjectUserListUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ProjectUserListUseCase instance) {
    // A null target is rejected with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether instances share one repository depends
    // on its scope.
    instance.mKRepository = repositoryProvider.get();
  }
}
