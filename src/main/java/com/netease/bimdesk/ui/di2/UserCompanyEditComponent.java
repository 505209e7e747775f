/*
 * Wires UserCompanyEditActivity. The module supplies a ProgressDialogView and the AppComponent
 * supplies the BimRepository behind ModifyUserInfoUseCase. Both feed a UserInfoModifyPresenter,
 * whose provider the activity receives through inject(). Providers are assigned once, in
 * dependency order, and none is wrapped in DoubleCheck here. build() requires both the module and
 * the AppComponent.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ModifyUserInfoUseCase;
import com.netease.bimdesk.domain.usecase.ModifyUserInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ModifyUserInfoUseCaseMembersInjector;
import com.netease.bimdesk.ui.presenter.UserInfoModifyPresenter;
import com.netease.bimdesk.ui.presenter.UserInfoModifyPresenterFactory;
import com.netease.bimdesk.ui.presenter.UserInfoModifyPresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.UserCompanyEditActivity;
import com.netease.bimdesk.ui.view.activity.UserCompanyEditActivityMembersInjector;
import com.netease.bimdesk.ui.view.contract.ProgressDialogView;

public final class UserCompanyEditComponent implements UserCompanyEditActivityComponent {
  /**
   * Comes from the module and is injected into the presenter ahead of the use case.
   */
  private javax.inject.Provider<ProgressDialogView> viewProvider;

  /**
   * Queries AppComponent.bimRepository() again on each get() and rejects null with
   * NullPointerException.
   */
  private javax.inject.Provider<BimRepository> appProvider;

  private dagger.MembersInjector<ModifyUserInfoUseCase> modifyUserInfoUseCaseInjector;

  private javax.inject.Provider<ModifyUserInfoUseCase> modifyUserInfoUseCaseProvider;

  private dagger.MembersInjector<UserInfoModifyPresenter> presenterInjector;

  private javax.inject.Provider<UserInfoModifyPresenter> presenterProvider;

  private dagger.MembersInjector<UserCompanyEditActivity> activityLazy;

  /**
   * Private; build() has already checked both inputs, and the assert only runs with assertions
   * enabled.
   */
  private UserCompanyEditComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters because each create call captures the provider fields as they stand.
   * viewProvider and appProvider come first, then the use-case pair, the presenter pair, and
   * finally the activity injector.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = ProvideUserCompanyEditViewFactory.create(builder.componentModule);
    // The AppComponent is copied from the builder when this factory is created, so builder changes
    // after build() do not reach it.
    this.appProvider = new dagger.internal.Factory<BimRepository>(){
      private final AppComponent appComponent = builder.appModule;
  
      @Override public BimRepository get() {
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }
    ;
    this.modifyUserInfoUseCaseInjector = ModifyUserInfoUseCaseMembersInjector.create(appProvider);
    this.modifyUserInfoUseCaseProvider = ModifyUserInfoUseCaseFactory.create(modifyUserInfoUseCaseInjector);
    // Fills the presenter's fields from the view provider and the use-case provider, in that
    // order.
    this.presenterInjector = 
        UserInfoModifyPresenterMembersInjector.create(
            viewProvider, modifyUserInfoUseCaseProvider);
    // Provider handed to the activity; it is not cached, so every get() goes through the factory
    // again.
    this.presenterProvider = UserInfoModifyPresenterFactory.create(presenterInjector);
    this.activityLazy = 
        UserCompanyEditActivityMembersInjector.create(presenterProvider);
  }

  /**
   * Delegates to activityLazy, whose only dependency is the presenter provider.
   */
  @Override
  public void inject(UserCompanyEditActivity activity) {
    activityLazy.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appModule;
    private UserCompanyEditActivityComponent.UserCompanyEditActivityModule componentModule;

    private Builder() {  }

    /**
     * Fails with IllegalStateException naming whichever input is missing; the module is checked
     * first.
     */
    public UserCompanyEditActivityComponent build() {  
      if (componentModule == null) {
        throw new IllegalStateException(UserCompanyEditActivityComponent.UserCompanyEditActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserCompanyEditComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException; returns the builder for chaining.
     */
    public Builder setComponentModule(UserCompanyEditActivityComponent.UserCompanyEditActivityModule componentModule) {  
      this.componentModule = dagger.internal.Preconditions.checkNotNull(componentModule);
      return this;
    }

    public Builder setAppModule(AppComponent appModule) {  
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
