/*
 * Supplies PagedLabelListUseCase objects to Dagger. get forwards to newInstance, which constructs
 * the use case with no arguments and has the members injector set its repository before returning
 * it. Each call yields a fresh, unconfigured instance.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PagedLabelListUseCaseFactory implements Factory<PagedLabelListUseCase> {
  private final MembersInjector<PagedLabelListUseCase> pagedLabelListUseCaseMembersInjector;

  @Override
public PagedLabelListUseCase get() {
    return newInstance();
  }

  public PagedLabelListUseCaseFactory(MembersInjector<PagedLabelListUseCase> pagedLabelListUseCaseMembersInjector) {
    // This guard takes effect only with JVM assertions enabled; otherwise a null injector is
    // accepted.
    assert pagedLabelListUseCaseMembersInjector != null;
    this.pagedLabelListUseCaseMembersInjector = pagedLabelListUseCaseMembersInjector;
  }

  public PagedLabelListUseCase newInstance() {
    return MembersInjectors.injectMembers(pagedLabelListUseCaseMembersInjector, new PagedLabelListUseCase());
  }

  public static Factory<PagedLabelListUseCase> create(
      MembersInjector<PagedLabelListUseCase> pagedLabelListUseCaseMembersInjector) {
    return new PagedLabelListUseCaseFactory(pagedLabelListUseCaseMembersInjector);
  }
}
