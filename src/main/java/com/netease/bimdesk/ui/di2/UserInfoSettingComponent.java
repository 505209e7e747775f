/*
 * Wires UserInfoSettingActivity. Five use cases, each built from a members injector plus a factory
 * over the AppComponent's BimRepository, join the module's UserProfileView in a
 * UserProfilePresenter. inject() hands that presenter's provider to the activity. The use cases
 * are PostTitleList, QualificationList, ModifyUserInfo, FetchUser and LoginUserUseCase3. Fields
 * are assigned once in initialize, in dependency order, and nothing is cached with DoubleCheck.
 * Both builder inputs must be set before build().
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.PostTitleListUseCase;
import com.netease.bimdesk.domain.usecase.PostTitleListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.PostTitleListUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.QualificationListUseCase;
import com.netease.bimdesk.domain.usecase.QualificationListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.QualificationListUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ModifyUserInfoUseCase;
import com.netease.bimdesk.domain.usecase.ModifyUserInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ModifyUserInfoUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.FetchUserUseCase;
import com.netease.bimdesk.domain.usecase.FetchUserUseCaseFactory;
import com.netease.bimdesk.domain.usecase.FetchUserUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase3;
import com.netease.bimdesk.domain.usecase.LoginUserUseCaseFactory2;
import com.netease.bimdesk.domain.usecase.LoginUserUseCaseMembersInjector2;
import com.netease.bimdesk.ui.presenter.UserProfilePresenter;
import com.netease.bimdesk.ui.presenter.UserProfilePresenterFactory;
import com.netease.bimdesk.ui.presenter.UserProfilePresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.UserInfoSettingActivity;
import com.netease.bimdesk.ui.view.activity.UserInfoSettingActivityMembersInjector;
import com.netease.bimdesk.ui.view.contract.UserProfileView;

public final class UserInfoSettingComponent implements UserInfoSettingActivityComponent {
  /**
   * Module-supplied view, passed as the first argument to the presenter injector.
   */
  private javax.inject.Provider<UserProfileView> viewProvider;

  /**
   * Shared by all five use-case injectors; each get() asks the AppComponent again, and a null
   * repository throws NullPointerException.
   */
  private javax.inject.Provider<BimRepository> appProvider;

  private dagger.MembersInjector<PostTitleListUseCase> postTitleListUseCaseInjector;

  private javax.inject.Provider<PostTitleListUseCase> postTitleListUseCaseProvider;

  private dagger.MembersInjector<QualificationListUseCase> qualificationListUseCaseInjector;

  private javax.inject.Provider<QualificationListUseCase> qualificationListUseCaseProvider;

  private dagger.MembersInjector<ModifyUserInfoUseCase> modifyUserInfoUseCaseInjector;

  private javax.inject.Provider<ModifyUserInfoUseCase> modifyUserInfoUseCaseProvider;

  private dagger.MembersInjector<FetchUserUseCase> fetchUserUseCaseInjector;

  private javax.inject.Provider<FetchUserUseCase> fetchUserUseCaseProvider;

  /**
   * Injector and provider for LoginUserUseCase3, created by LoginUserUseCaseMembersInjector2 and
   * LoginUserUseCaseFactory2; the presenter receives this provider as its last argument.
   */
  private dagger.MembersInjector<LoginUserUseCase3> userAccountUseCaseInjector;

  private javax.inject.Provider<LoginUserUseCase3> userAccountUseCaseProvider;

  /**
   * Fills a UserProfilePresenter from six providers.
   */
  private dagger.MembersInjector<UserProfilePresenter> presenterInjector;

  /**
   * Not cached, so each get() goes through UserProfilePresenterFactory again.
   */
  private javax.inject.Provider<UserProfilePresenter> presenterProvider;

  private dagger.MembersInjector<UserInfoSettingActivity> activityLazy;

  /**
   * Private; build() has already checked both inputs, and the assert only runs with assertions
   * enabled.
   */
  private UserInfoSettingComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * viewProvider and appProvider come first because every later create call captures them. The
   * five use-case pairs follow, then the presenter pair and the activity injector, each needing
   * the fields set above it.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = ProvideUserInfoSettingViewFactory.create(builder.componentModule);
    // The AppComponent reference is taken from the builder when this factory is created, so
    // builder changes after build() do not affect it.
    this.appProvider = new dagger.internal.Factory<BimRepository>(){
      private final AppComponent appComponent = builder.appModule;
  
      @Override public BimRepository get() {
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }
    ;
    // Each pair is injector then factory; the factory is given the injector, so swapping the two
    // lines would hand it null.
    this.postTitleListUseCaseInjector = PostTitleListUseCaseMembersInjector.create(appProvider);
    this.postTitleListUseCaseProvider = PostTitleListUseCaseFactory.create(postTitleListUseCaseInjector);
    this.qualificationListUseCaseInjector = QualificationListUseCaseMembersInjector.create(appProvider);
    this.qualificationListUseCaseProvider = QualificationListUseCaseFactory.create(qualificationListUseCaseInjector);
    this.modifyUserInfoUseCaseInjector = ModifyUserInfoUseCaseMembersInjector.create(appProvider);
    this.modifyUserInfoUseCaseProvider = ModifyUserInfoUseCaseFactory.create(modifyUserInfoUseCaseInjector);
    this.fetchUserUseCaseInjector = FetchUserUseCaseMembersInjector.create(appProvider);
    this.fetchUserUseCaseProvider = FetchUserUseCaseFactory.create(fetchUserUseCaseInjector);
    this.userAccountUseCaseInjector = LoginUserUseCaseMembersInjector2.create(appProvider);
    this.userAccountUseCaseProvider = LoginUserUseCaseFactory2.create(userAccountUseCaseInjector);
    // Six providers in the parameter order of UserProfilePresenterMembersInjector.create: view,
    // PostTitleList, QualificationList, ModifyUserInfo, FetchUser, LoginUserUseCase3.
    this.presenterInjector = 
        UserProfilePresenterMembersInjector.create(
            viewProvider,
            postTitleListUseCaseProvider,
            qualificationListUseCaseProvider,
            modifyUserInfoUseCaseProvider,
            fetchUserUseCaseProvider,
            userAccountUseCaseProvider);
    this.presenterProvider = UserProfilePresenterFactory.create(presenterInjector);
    this.activityLazy = UserInfoSettingActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Delegates to activityLazy, which holds only the presenter provider.
   */
  @Override
  public void inject(UserInfoSettingActivity activity) {
    activityLazy.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appModule;
    private UserInfoSettingActivityComponent.UserInfoSettingActivityModule componentModule;
    private Builder() {  }

    /**
     * IllegalStateException names the missing type; the module is checked before the AppComponent.
     */
    public UserInfoSettingActivityComponent build() {  
      if (componentModule == null) {
        throw new IllegalStateException(UserInfoSettingActivityComponent.UserInfoSettingActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserInfoSettingComponent(this);
    }

    /**
     * Rejects null immediately and returns the builder for chaining.
     */
    public Builder setComponentModule(UserInfoSettingActivityComponent.UserInfoSettingActivityModule componentModule) {  
      this.componentModule = dagger.internal.Preconditions.checkNotNull(componentModule);
      return this;
    }

    public Builder setAppModule(AppComponent appModule) {  
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
