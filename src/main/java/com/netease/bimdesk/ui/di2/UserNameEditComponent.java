/*
 * Wires UserNameEditActivity. The module supplies a HintView and the AppComponent supplies the
 * BimRepository behind ModifyUserInfoUseCase. Both go into a LegacyUserInfoUpdatePresenter, whose
 * provider inject() gives to the activity. Each provider field is set once in initialize, ordered
 * so it exists before any consumer, and none is wrapped in DoubleCheck. build() refuses to run
 * unless both the module and the AppComponent were supplied.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ModifyUserInfoUseCase;
import com.netease.bimdesk.domain.usecase.ModifyUserInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ModifyUserInfoUseCaseMembersInjector;
import com.netease.bimdesk.ui.presenter.LegacyUserInfoUpdatePresenter;
import com.netease.bimdesk.ui.presenter.LegacyUserInfoUpdatePresenterFactory;
import com.netease.bimdesk.ui.presenter.LegacyUserInfoUpdatePresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.UserNameEditActivity;
import com.netease.bimdesk.ui.view.activity.UserNameEditActivityMembersInjector;
import com.netease.bimdesk.ui.view.contract.HintView;

public final class UserNameEditComponent implements UserNameEditActivityComponent {
  /**
   * Obtained from the module and passed to the presenter injector before the use case.
   */
  private javax.inject.Provider<HintView> viewProvider;

  /**
   * Calls bimRepository() on the captured AppComponent at each get(); null becomes a
   * NullPointerException.
   */
  private javax.inject.Provider<BimRepository> appProvider;

  private dagger.MembersInjector<ModifyUserInfoUseCase> modifyUserInfoUseCaseInjector;

  private javax.inject.Provider<ModifyUserInfoUseCase> modifyUserInfoUseCaseProvider;

  private dagger.MembersInjector<LegacyUserInfoUpdatePresenter> presenterInjector;

  private javax.inject.Provider<LegacyUserInfoUpdatePresenter> presenterProvider;

  private dagger.MembersInjector<UserNameEditActivity> activityLazy;

  /**
   * Reachable only via build(), which has already validated both inputs; the assert is skipped
   * unless assertions are enabled.
   */
  private UserNameEditComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each create call receives provider fields as they currently stand, so the view and repository
   * providers are set before the use case, which precedes the presenter and then the activity
   * injector.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = ProvideUserNameEditViewFactory.create(builder.componentModule);
    // The AppComponent is read from the builder once, when this factory is created.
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
    // Two providers, view then use case, matching the parameter order of
    // LegacyUserInfoUpdatePresenterMembersInjector.create.
    this.presenterInjector = 
        LegacyUserInfoUpdatePresenterMembersInjector.create(
            viewProvider, modifyUserInfoUseCaseProvider);
    // Not cached here; each get() goes through LegacyUserInfoUpdatePresenterFactory again.
    this.presenterProvider = LegacyUserInfoUpdatePresenterFactory.create(
        presenterInjector);
    this.activityLazy = 
       UserNameEditActivityMembersInjector.create(
            presenterProvider);
  }

  /**
   * Runs activityLazy, whose sole dependency is the presenter provider.
   */
  @Override
  public void inject(UserNameEditActivity activity) {
    activityLazy.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appModule;
    private UserNameEditActivityComponent.UserNameEditActivityModule componentModule;

    private Builder() {  }

    /**
     * Throws IllegalStateException naming the missing input; a missing module is reported before a
     * missing AppComponent.
     */
    public UserNameEditActivityComponent build() {  
      if (componentModule == null) {
        throw new IllegalStateException(UserNameEditActivityComponent.UserNameEditActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserNameEditComponent(this);
    }

    /**
     * A null argument fails immediately with NullPointerException; the builder is returned so
     * calls can chain.
     */
    public Builder setComponentModule(UserNameEditActivityComponent.UserNameEditActivityModule componentModule) {  
      this.componentModule = dagger.internal.Preconditions.checkNotNull(componentModule);
      return this;
    }

    public Builder setAppModule(AppComponent appModule) {  
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
