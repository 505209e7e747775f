/*
 * Wires a UserProfilePresenter from six javax.inject providers: the view, plus five use cases
 * covering the current user, a user by id, profile edits, post titles and qualifications.
 * Construction and create only store the providers. Each injectMembers call asks every provider
 * for one value and writes it directly into the presenter's package-private fields. It does not
 * touch the presenter's public user and loadLatch fields, which showProfile sets later.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.usecase.FetchUserUseCase;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase3;
import com.netease.bimdesk.domain.usecase.ModifyUserInfoUseCase;
import com.netease.bimdesk.domain.usecase.PostTitleListUseCase;
import com.netease.bimdesk.domain.usecase.QualificationListUseCase;
import com.netease.bimdesk.ui.view.contract.UserProfileView;

import javax.inject.Provider;

public final class UserProfilePresenterMembersInjector
    implements MembersInjector<UserProfilePresenter> {
  private final Provider<UserProfileView> viewProvider;

  private final Provider<PostTitleListUseCase> postTitleUseCaseProvider;

  private final Provider<QualificationListUseCase> qualificationUseCaseProvider;

  /**
   * Supplies the ModifyUserInfoUseCase that updateUser executes.
   */
  private final Provider<ModifyUserInfoUseCase> updateUserUseCaseProvider;

  /**
   * Supplies the FetchUserUseCase that loadUser uses to fetch a user by id.
   */
  private final Provider<FetchUserUseCase> userUseCaseProvider;

  /**
   * Supplies the LoginUserUseCase3 that loadCurrentUser executes without parameters.
   */
  private final Provider<LoginUserUseCase3> currentUserUseCaseProvider;

  public UserProfilePresenterMembersInjector(
      Provider<UserProfileView> viewProvider,
      Provider<PostTitleListUseCase> postTitleUseCaseProvider,
      Provider<QualificationListUseCase> qualificationUseCaseProvider,
      Provider<ModifyUserInfoUseCase> updateUserUseCaseProvider,
      Provider<FetchUserUseCase> userUseCaseProvider,
      Provider<LoginUserUseCase3> currentUserUseCaseProvider) {
    // Each provider is checked for null only when assertions are enabled; otherwise a null
    // provider fails with NullPointerException in injectMembers.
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

  public static MembersInjector<UserProfilePresenter> create(
      Provider<UserProfileView> viewProvider,
      Provider<PostTitleListUseCase> postTitleUseCaseProvider,
      Provider<QualificationListUseCase> qualificationUseCaseProvider,
      Provider<ModifyUserInfoUseCase> updateUserUseCaseProvider,
      Provider<FetchUserUseCase> userUseCaseProvider,
      Provider<LoginUserUseCase3> currentUserUseCaseProvider) {
    return new UserProfilePresenterMembersInjector(
        viewProvider,
        postTitleUseCaseProvider,
        qualificationUseCaseProvider,
        updateUserUseCaseProvider,
        userUseCaseProvider,
        currentUserUseCaseProvider);
  }

  @Override
  public void injectMembers(UserProfilePresenter instance) {
    // A null instance is rejected before any of the six providers is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every field must be set here, because the presenter's onStart and onDestroy call unsubscribe
    // on four of the use cases without a null check.
    instance.view = viewProvider.get();
    instance.postTitleUseCase = postTitleUseCaseProvider.get();
    instance.qualificationUseCase = qualificationUseCaseProvider.get();
    instance.updateUserUseCase = updateUserUseCaseProvider.get();
    instance.userUseCase = userUseCaseProvider.get();
    instance.currentUserUseCase = currentUserUseCaseProvider.get();
  }
}
