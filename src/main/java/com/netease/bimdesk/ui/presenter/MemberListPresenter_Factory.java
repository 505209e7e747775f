/*
 * Dagger factory that builds MemberListPresenter through its three-argument constructor, taking
 * the view and both use cases from providers, then runs the members injector on the new object.
 * Each get() yields a new presenter. The constructor arguments are fetched again on every call, in
 * the order view, member use case, contacts use case.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

import com.netease.bimdesk.domain.usecase.LoginUserUseCase;
import com.netease.bimdesk.domain.usecase.ProjectMemberListUseCase;
import com.netease.bimdesk.ui.view.contract.UserSearchView;

/**
 * A factory for {@link MemberListPresenter}.
 *
 */
public final class MemberListPresenter_Factory implements Factory<MemberListPresenter> {
  private final MembersInjector<MemberListPresenter> membersInjector;

  private final Provider<UserSearchView> viewProvider;

  private final Provider<ProjectMemberListUseCase> memberUseCaseProvider;

  private final Provider<LoginUserUseCase> contactsUseCaseProvider;

  public MemberListPresenter_Factory(
      MembersInjector<MemberListPresenter> membersInjector,
      Provider<UserSearchView> viewProvider,
      Provider<ProjectMemberListUseCase> memberUseCaseProvider,
      Provider<LoginUserUseCase> contactsUseCaseProvider) {
    // These asserts check only when JVM assertions are enabled. Otherwise a null is stored and
    // fails later, when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert memberUseCaseProvider != null;
    this.memberUseCaseProvider = memberUseCaseProvider;
    assert contactsUseCaseProvider != null;
    this.contactsUseCaseProvider = contactsUseCaseProvider;
  }

  @Override
  public MemberListPresenter get() {
    // The constructor receives its arguments first. The injector then runs on the finished object
    // and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MemberListPresenter(
            viewProvider.get(), memberUseCaseProvider.get(), contactsUseCaseProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor with the same four arguments.
   */
  public static Factory<MemberListPresenter> create(
      MembersInjector<MemberListPresenter> membersInjector,
      Provider<UserSearchView> viewProvider,
      Provider<ProjectMemberListUseCase> memberUseCaseProvider,
      Provider<LoginUserUseCase> contactsUseCaseProvider) {
    return new MemberListPresenter_Factory(
        membersInjector, viewProvider, memberUseCaseProvider, contactsUseCaseProvider);
  }
}
