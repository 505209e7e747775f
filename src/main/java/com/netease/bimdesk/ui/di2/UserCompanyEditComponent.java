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

/**
 * Wires UserCompanyEditActivity: one user-info use case feeds the presenter, which is shown
 * through a ProgressDialogView.
 */
public final class UserCompanyEditComponent implements UserCompanyEditActivityComponent {
  private javax.a.a_2<ProgressDialogView> viewProvider;

  private javax.a.a_2<BimRepository> appProvider;

  private c.b_2<ModifyUserInfoUseCase> modifyUserInfoUseCaseInjector;

  private javax.a.a_2<ModifyUserInfoUseCase> modifyUserInfoUseCaseProvider;

  private c.b_2<UserInfoModifyPresenter> presenterInjector;

  private javax.a.a_2<UserInfoModifyPresenter> presenterProvider;

  private c.b_2<UserCompanyEditActivity> activityLazy;

  private UserCompanyEditComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * viewProvider and modifyUserInfoUseCaseProvider must both be assigned before presenterInjector
   * reads them. The activity injector comes last because it reads presenterProvider.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = ProvideUserCompanyEditViewFactory.create(builder.componentModule);
    // Captures builder.appModule once; the repository is fetched on each b() call, not here.
    this.appProvider = new c.a.b_2<BimRepository>(){
      private final AppComponent appComponent = builder.appModule;
  
      @Override public BimRepository b() {
        return c.a.d_2.a(
            appComponent.repository(), "Cannot return null from a non-@Nullable component method");
      }
    }
    ;
    this.modifyUserInfoUseCaseInjector = ModifyUserInfoUseCaseMembersInjector.create(appProvider);
    this.modifyUserInfoUseCaseProvider = ModifyUserInfoUseCaseFactory.create(modifyUserInfoUseCaseInjector);
    // The view comes first and the use case second, matching the parameters of the create call.
    this.presenterInjector = 
        UserInfoModifyPresenterMembersInjector.create(
            viewProvider, modifyUserInfoUseCaseProvider);
    this.presenterProvider = UserInfoModifyPresenterFactory.create(presenterInjector);
    this.activityLazy = 
        UserCompanyEditActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(UserCompanyEditActivity activity) {
    activityLazy.a(activity);
  }

  public static final class Builder {
    private AppComponent appModule;
    private UserCompanyEditActivityComponent.UserCompanyEditActivityModule componentModule;

    private Builder() {  }

    /**
     * The component module is checked first, so a builder missing both reports that module.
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

    public Builder setComponentModule(UserCompanyEditActivityComponent.UserCompanyEditActivityModule componentModule) {  
      this.componentModule = c.a.d_2.a(componentModule);
      return this;
    }

    public Builder setAppModule(AppComponent appModule) {  
      this.appModule = c.a.d_2.a(appModule);
      return this;
    }
  }
}
