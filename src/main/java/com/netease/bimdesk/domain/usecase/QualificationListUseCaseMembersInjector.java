/*
 * Assigns the repository of a QualificationListUseCase from its provider, and the matching factory
 * calls it on each instance it creates. The package-private field is written directly. Each call
 * asks the provider again, so whether instances share one repository depends on the provider's
 * scope.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class QualificationListUseCaseMembersInjector implements MembersInjector<QualificationListUseCase> {
  private final Provider<BimRepository> repositoryProvider;

  public QualificationListUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<QualificationListUseCase> create(Provider<BimRepository> repositoryProvider) {
    return new QualificationListUseCaseMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(QualificationListUseCase instance) {
    // A null target is rejected with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
