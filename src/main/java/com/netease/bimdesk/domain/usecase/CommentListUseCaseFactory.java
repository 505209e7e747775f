/*
 * Each get() or createUseCase() call builds a fresh CommentListUseCase and runs the given members
 * injector on it. Callers therefore never share query fields.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommentListUseCaseFactory implements Factory<CommentListUseCase> {
  private final MembersInjector<CommentListUseCase> membersInjector;

  public CommentListUseCaseFactory(MembersInjector<CommentListUseCase> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CommentListUseCase get() {
    return createUseCase();
  }

  public CommentListUseCase createUseCase() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object.
    return MembersInjectors.injectMembers(membersInjector, new CommentListUseCase());
  }

  public static Factory<CommentListUseCase> create(
      MembersInjector<CommentListUseCase> membersInjector) {
    return new CommentListUseCaseFactory(membersInjector);
  }
}
