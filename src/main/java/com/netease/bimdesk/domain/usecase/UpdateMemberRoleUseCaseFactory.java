/*
 * Makes a new UpdateMemberRoleUseCase per get() and runs the injector on it before handing it out.
 * The static create wraps an injector in this factory.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UpdateMemberRoleUseCaseFactory implements Factory<UpdateMemberRoleUseCase> {
  private final MembersInjector<UpdateMemberRoleUseCase> useCaseProvider;

  public UpdateMemberRoleUseCaseFactory(MembersInjector<UpdateMemberRoleUseCase> useCaseProvider) {
    // Only enforced with assertions enabled; otherwise a null injector shows up as a failure in
    // create().
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public UpdateMemberRoleUseCase get() {
    return create();
  }

  public UpdateMemberRoleUseCase create() {
    return MembersInjectors.injectMembers(useCaseProvider, new UpdateMemberRoleUseCase());
  }

  public static Factory<UpdateMemberRoleUseCase> create(MembersInjector<UpdateMemberRoleUseCase> useCaseProvider) {
    return new UpdateMemberRoleUseCaseFactory(useCaseProvider);
  }
}
