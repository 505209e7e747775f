/*
 * Supplies a new QualificationListUseCase on every get call. newInstance builds it with the
 * no-argument constructor and passes it through the stored members injector, so its repository is
 * in place before return. The constructor's assert acts only when assertions are enabled.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QualificationListUseCaseFactory implements Factory<QualificationListUseCase> {
  private final MembersInjector<QualificationListUseCase> provider;

  public QualificationListUseCaseFactory(MembersInjector<QualificationListUseCase> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public QualificationListUseCase get() {
    return newInstance();
  }

  public QualificationListUseCase newInstance() {
    return MembersInjectors.injectMembers(provider, new QualificationListUseCase());
  }

  public static Factory<QualificationListUseCase> create(MembersInjector<QualificationListUseCase> provider) {
    return new QualificationListUseCaseFactory(provider);
  }
}
