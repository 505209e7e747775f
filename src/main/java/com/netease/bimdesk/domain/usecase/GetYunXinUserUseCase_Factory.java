/*
 * Supplies GetYunXinUserUseCase instances; the constructor is protected, so same-package code such
 * as this factory can call it, and get() passes each new instance to the members injector that
 * sets its repository.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GetYunXinUserUseCase_Factory implements
    Factory<GetYunXinUserUseCase> {
  private final MembersInjector<GetYunXinUserUseCase> membersInjector;

  public GetYunXinUserUseCase_Factory(
      MembersInjector<GetYunXinUserUseCase> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GetYunXinUserUseCase get() {
    // A new instance is created on every call.
    return MembersInjectors.injectMembers(
        membersInjector, new GetYunXinUserUseCase());
  }

  public static Factory<GetYunXinUserUseCase> create(
      MembersInjector<GetYunXinUserUseCase> membersInjector) {
    return new GetYunXinUserUseCase_Factory(membersInjector);
  }
}
