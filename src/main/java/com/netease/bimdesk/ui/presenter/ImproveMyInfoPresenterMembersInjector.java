/*
 * Copies dependencies into an ImproveMyInfoPresenter's package-private fields: the activity, the
 * post-title use case and the register-user use case, each from its own Provider. The three
 * providers are kept from construction, and every injectMembers call asks each of them once, so
 * whether presenters share instances depends on how those providers are scoped. It sits in the
 * presenter's package so it can write those non-public fields.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.PostTitleListUseCase;
import com.netease.bimdesk.domain.usecase.RegisterUserUseCase;
import com.netease.bimdesk.ui.view.activity.ImproveMyInfoActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ImproveMyInfoPresenterMembersInjector implements MembersInjector<ImproveMyInfoPresenter> {
  private final Provider<ImproveMyInfoActivity> activityProvider;
  private final Provider<PostTitleListUseCase> postTitleUseCaseProvider;
  private final Provider<RegisterUserUseCase> improveInfoUseCaseProvider;

  public ImproveMyInfoPresenterMembersInjector(
      Provider<ImproveMyInfoActivity> activityProvider, 
      Provider<PostTitleListUseCase> postTitleUseCaseProvider, 
      Provider<RegisterUserUseCase> improveInfoUseCaseProvider) {
    // Each of these asserts guards only when assertions are enabled at runtime.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert postTitleUseCaseProvider != null;
    this.postTitleUseCaseProvider = postTitleUseCaseProvider;
    assert improveInfoUseCaseProvider != null;
    this.improveInfoUseCaseProvider = improveInfoUseCaseProvider;
  }

  public static MembersInjector<ImproveMyInfoPresenter> create(
      Provider<ImproveMyInfoActivity> activityProvider, 
      Provider<PostTitleListUseCase> postTitleUseCaseProvider, 
      Provider<RegisterUserUseCase> improveInfoUseCaseProvider) {
    return new ImproveMyInfoPresenterMembersInjector(activityProvider, postTitleUseCaseProvider, improveInfoUseCaseProvider);
  }

  @Override
  public void injectMembers(ImproveMyInfoPresenter instance) {
    // A null target is rejected with a descriptive NullPointerException before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in a fixed order: activity, then post-title use case, then register-user
    // use case.
    instance.activity = activityProvider.get();
    instance.postTitleUseCase = postTitleUseCaseProvider.get();
    instance.improveInfoUseCase = improveInfoUseCaseProvider.get();
  }
}
