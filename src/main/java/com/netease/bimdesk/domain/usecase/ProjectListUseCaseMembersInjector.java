/*
 * Injects a BimRepository from its provider into the repository field of a ProjectListUseCase;
 * this must happen before buildObservable, which reads that field.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectListUseCaseMembersInjector implements MembersInjector<ProjectListUseCase> {
  private final Provider<BimRepository> repository;

  public ProjectListUseCaseMembersInjector(Provider<BimRepository> repository) {
    assert repository != null;
    this.repository = repository;
  }

  public static MembersInjector<ProjectListUseCase> create(Provider<BimRepository> repository) {
    return new ProjectListUseCaseMembersInjector(repository);
  }

  @Override
  public void injectMembers(ProjectListUseCase instance) {
    // Fails fast on null with a message, before the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repository.get();
  }
}
