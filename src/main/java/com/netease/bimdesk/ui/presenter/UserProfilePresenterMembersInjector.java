package com.netease.bimdesk.ui.presenter;

import c.b_2;
import com.netease.bimdesk.domain.usecase.FetchUserUseCase;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase3;
import com.netease.bimdesk.domain.usecase.ModifyUserInfoUseCase;
import com.netease.bimdesk.domain.usecase.PostTitleListUseCase;
import com.netease.bimdesk.domain.usecase.QualificationListUseCase;
import com.netease.bimdesk.ui.view.contract.UserProfileView;

import javax.a.a_2;

/**
 * Fills the six package-private fields of UserProfilePresenter, one per provider.
 */
public final class UserProfilePresenterMembersInjector
    implements b_2<UserProfilePresenter> {
  private final a_2<UserProfileView> viewProvider;

  private final a_2<PostTitleListUseCase> postTitleUseCaseProvider;

  private final a_2<QualificationListUseCase> qualificationUseCaseProvider;

  private final a_2<ModifyUserInfoUseCase> updateUserUseCaseProvider;

  private final a_2<FetchUserUseCase> userUseCaseProvider;

  private final a_2<LoginUserUseCase3> currentUserUseCaseProvider;

  public UserProfilePresenterMembersInjector(
      a_2<UserProfileView> viewProvider,
      a_2<PostTitleListUseCase> postTitleUseCaseProvider,
      a_2<QualificationListUseCase> qualificationUseCaseProvider,
      a_2<ModifyUserInfoUseCase> updateUserUseCaseProvider,
      a_2<FetchUserUseCase> userUseCaseProvider,
      a_2<LoginUserUseCase3> currentUserUseCaseProvider) {
    // These checks are asserts, so they run only when assertions are enabled; otherwise a null
    // provider is stored.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert postTitleUseCaseProvider != null;
    this.postTitleUseCaseProvider = postTitleUseCaseProvider;
    assert qualificationUseCaseProvider != null;
    this.qualificationUseCaseProvider = qualificationUseCaseProvider;
    assert updateUserUseCaseProvider != null;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    assert userUseCaseProvider != null;
    this.userUseCaseProvider = userUseCaseProvider;
    assert currentUserUseCaseProvider != null;
    this.currentUserUseCaseProvider = currentUserUseCaseProvider;
  }

  /**
   * Argument order must match the constructor's. Each provider feeds exactly one field in a().
   */
  public static b_2<UserProfilePresenter> create(
      a_2<UserProfileView> viewProvider,
      a_2<PostTitleListUseCase> postTitleUseCaseProvider,
      a_2<QualificationListUseCase> qualificationUseCaseProvider,
      a_2<ModifyUserInfoUseCase> updateUserUseCaseProvider,
      a_2<FetchUserUseCase> userUseCaseProvider,
      a_2<LoginUserUseCase3> currentUserUseCaseProvider) {
    return new UserProfilePresenterMembersInjector(
        viewProvider,
        postTitleUseCaseProvider,
        qualificationUseCaseProvider,
        updateUserUseCaseProvider,
        userUseCaseProvider,
        currentUserUseCaseProvider);
  }

  @Override
  public void a(UserProfilePresenter instance) {
    // A null target fails at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes the value its provider's b() returns at injection time, in the order
    // written here.
    instance.view = viewProvider.b();
    instance.postTitleUseCase = postTitleUseCaseProvider.b();
    instance.qualificationUseCase = qualificationUseCaseProvider.b();
    instance.updateUserUseCase = updateUserUseCaseProvider.b();
    instance.userUseCase = userUseCaseProvider.b();
    instance.currentUserUseCase = currentUserUseCaseProvider.b();
  }
}
