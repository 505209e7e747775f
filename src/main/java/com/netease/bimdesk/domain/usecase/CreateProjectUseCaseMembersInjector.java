/*
 * Fills a CreateProjectUseCase's package-level repository field from a Provider. Until this runs,
 * buildObservable has no repository to call.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.netease.bimdesk.domain.repository.BimRepository;

public final class CreateProjectUseCaseMembersInjector implements MembersInjector<CreateProjectUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public CreateProjectUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CreateProjectUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new CreateProjectUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CreateProjectUseCase instance) {
    if (instance == null) {
      // Rejects a null instance before fetching a repository.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider once per injection, so each instance may or may not share a repository
    // depending on the binding.
    instance.repository = repositoryProvider.get();
  }

}
