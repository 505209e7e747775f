package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Every get() builds a new use case and fills its injected fields. Nothing is cached, so callers
 * never share filter state. It serves ProjectMemberListUseCase (filled by ProjectMemberListUseCaseMembersInjector)
 * and UserListUseCase (filled by any other injector, e.g. ProjectUseCaseMembersInjector): the
 * injector passed to create() decides which one is built.
 */
public final class UserListUseCaseFactory<T extends UseCase> implements Factory<T> {
  private final MembersInjector<T> membersInjector;

  public UserListUseCaseFactory(MembersInjector<T> membersInjector) {
    // The assert runs only with assertions enabled. Otherwise a null injector fails when an
    // instance is first built.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public T get() {
    return createUseCase();
  }

  @SuppressWarnings("unchecked")
  public T createUseCase() {
    UseCase useCase = membersInjector instanceof ProjectMemberListUseCaseMembersInjector
        ? new ProjectMemberListUseCase() : new UserListUseCase();
    return MembersInjectors.injectMembers(membersInjector, (T) useCase);
  }

  public static <T extends UseCase> Factory<T> create(MembersInjector<T> membersInjector) {
    return new UserListUseCaseFactory<T>(membersInjector);
  }
}
