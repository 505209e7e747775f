/*
 * Makes a new UpdateMemberListUseCase on every request and runs the stored injector over it, so
 * one caller's project and member list never leak into another's.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UpdateMemberListUseCaseFactory implements Factory<UpdateMemberListUseCase> {
  private final MembersInjector<UpdateMemberListUseCase> useCaseProvider;

  public UpdateMemberListUseCaseFactory(MembersInjector<UpdateMemberListUseCase> useCaseProvider) {
    // The assert is skipped when assertions are off, leaving a null injector to fail inside
    // create().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UpdateMemberListUseCase get() {
    return create();
  }

  public UpdateMemberListUseCase create() {
    return MembersInjectors.injectMembers(useCaseProvider, new UpdateMemberListUseCase());
  }

  public static Factory<UpdateMemberListUseCase> create(MembersInjector<UpdateMemberListUseCase> useCaseProvider) {
    return new UpdateMemberListUseCaseFactory(useCaseProvider);
  }
}
