/*
 * Supplies a DataRepository to ArchiveProjectUseCase through a Provider held for the injector's
 * lifetime; callers obtain the injector via create and then call injectMembers on each instance
 * before use.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.DataRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the repository field on an already-built ArchiveProjectUseCase.
 */
public final class ArchiveProjectUseCase_MembersInjector implements MembersInjector<ArchiveProjectUseCase> {
  private final Provider<DataRepository> repositoryProvider;

  public ArchiveProjectUseCase_MembersInjector(Provider<DataRepository> repositoryProvider) {
    // The assert only runs when JVM assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException inside injectMembers.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ArchiveProjectUseCase> create(
      Provider<DataRepository> repositoryProvider) {
    return new ArchiveProjectUseCase_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ArchiveProjectUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
