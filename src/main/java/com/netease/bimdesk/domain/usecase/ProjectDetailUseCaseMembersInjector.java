/*
 * Supplies the repository field of each ProjectDetailUseCase from a BimRepository provider, with
 * one provider call per injected instance.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProjectDetailUseCaseMembersInjector
    implements MembersInjector<ProjectDetailUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public ProjectDetailUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    // As an assert, this null check is skipped unless JVM assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ProjectDetailUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new ProjectDetailUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ProjectDetailUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so this same-package class can set it directly.
    instance.repository = repositoryProvider.get();
  }
}
