/*
 * Gives a ResourceUploadUseCase its repository from a provider; the use case needs it both to
 * fetch the resource and to save it.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ResourceUploadUseCaseMembersInjector
    implements MembersInjector<ResourceUploadUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public ResourceUploadUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    // This assert is active only when assertions are enabled; otherwise a null provider is stored
    // and fails at the first injection.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ResourceUploadUseCase> create(
      Provider<BimRepository> repositoryProvider) {
    return new ResourceUploadUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(ResourceUploadUseCase instance) {
    // A null instance fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection rather than once in the constructor.
    instance.repository = repositoryProvider.get();
  }
}
