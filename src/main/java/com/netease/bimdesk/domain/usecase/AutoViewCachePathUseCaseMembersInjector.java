/*
 * Members injector that fills the public mKRepository field of an AutoViewCachePathUseCase from a
 * DataRepository provider; the factory calls it right after construction.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.DataRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AutoViewCachePathUseCaseMembersInjector implements MembersInjector<AutoViewCachePathUseCase> {
  private final Provider<DataRepository> repository;

  public AutoViewCachePathUseCaseMembersInjector(Provider<DataRepository> repository) {
    assert repository != null;
    this.repository = repository;
  }

  public static MembersInjector<AutoViewCachePathUseCase> create(Provider<DataRepository> repository) {
    return new AutoViewCachePathUseCaseMembersInjector(repository);
  }

  @Override
  public void injectMembers(AutoViewCachePathUseCase instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // repository.get() is called on each injection, so the provider's scope decides whether
    // instances share one repository.
    instance.mKRepository = repository.get();
  }
}
