/*
 * Dagger factory for ProjectExistsUseCase, which takes its BimRepository through the constructor
 * rather than only through a field.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.netease.bimdesk.domain.repository.BimRepository;

import javax.inject.Provider;

public final class UseCaseFactory implements Factory<ProjectExistsUseCase> {
  private final MembersInjector<ProjectExistsUseCase> membersInjector;
  private final Provider<BimRepository> repositoryProvider;

  public UseCaseFactory(MembersInjector<ProjectExistsUseCase> membersInjector,
      Provider<BimRepository> repositoryProvider) {
    // Both asserts run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProjectExistsUseCase get() {
    // Each get builds a new instance with a repository from repositoryProvider, then runs the
    // members injector on it. Constructor and member injection are both done before the instance
    // is returned.
    return MembersInjectors.injectMembers(membersInjector, new ProjectExistsUseCase(repositoryProvider.get()));
  }

  public static Factory<ProjectExistsUseCase> create(MembersInjector<ProjectExistsUseCase> membersInjector,
      Provider<BimRepository> repositoryProvider) {
    return new UseCaseFactory(membersInjector, repositoryProvider);
  }
}
