/*
 * Wires the providers that fill a LoginActivity's members. The AppComponent's BimRepository feeds
 * GetAppVersionUseCase, which feeds AppUpdatePresenter, and inject() gives the activity that
 * presenter's provider. Only the AppComponent is required; the builder accepts a
 * LoginActivityModule but neither stores nor uses it.
 */
package com.netease.bimdesk.ui.di2;

import dagger.MembersInjector;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.GetAppVersionUseCase;
import com.netease.bimdesk.domain.usecase.GetAppVersionUseCase_Factory;
import com.netease.bimdesk.domain.usecase.GetAppVersionUseCase_MembersInjector;
import com.netease.bimdesk.ui.presenter.AppUpdatePresenter;
import com.netease.bimdesk.ui.presenter.BasePresenterFactory;
import com.netease.bimdesk.ui.presenter.UseCasePresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.LoginActivity;
import com.netease.bimdesk.ui.view.activity.LoginActivityMembersInjector;

public final class DaggerLoginActivityComponent implements LoginActivityInjector {
  /**
   * Always true, so the constructor's assertion on the builder is skipped.
   */
  private static final boolean $assertionsDisabled;

  private javax.inject.Provider<BimRepository> coreProvider;

  private MembersInjector<GetAppVersionUseCase> versionUseCaseMembersInjector;

  private javax.inject.Provider<GetAppVersionUseCase> versionUseCaseProvider;

  private MembersInjector<AppUpdatePresenter> appUpdatePresenterMembersInjector;

  private javax.inject.Provider<AppUpdatePresenter> appUpdatePresenterProvider;

  private MembersInjector<LoginActivity> loginActivityInjectorProvider;

  static {
    $assertionsDisabled = true;
  }

  private DaggerLoginActivityComponent(LoginActivityComponentBuilder builder) {
    if (!$assertionsDisabled && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static LoginActivityComponentBuilder builder() {
    return new LoginActivityComponentBuilder();
  }

  /**
   * Same chain as the AppUpdatePresenter wiring in DaggerHomeActivityComponent, with no
   * DoubleCheck, so no caching is added. Each field is assigned before the create() that reads it.
   */
  private void initialize(final LoginActivityComponentBuilder builder) {

    // Asks appComponent.bimRepository() on each get(); a null result throws NullPointerException.
    this.coreProvider =
            new dagger.internal.Factory<BimRepository>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public BimRepository get() {
                return dagger.internal.Preconditions.checkNotNull(
                        appComponent.bimRepository(),
                        "Cannot return null from a non-@Nullable component method");
              }
            };

    this.versionUseCaseMembersInjector = GetAppVersionUseCase_MembersInjector.create(coreProvider);

    this.versionUseCaseProvider = GetAppVersionUseCase_Factory.create(versionUseCaseMembersInjector);

    this.appUpdatePresenterMembersInjector = UseCasePresenterMembersInjector.create(versionUseCaseProvider);

    this.appUpdatePresenterProvider = BasePresenterFactory.create(appUpdatePresenterMembersInjector);

    this.loginActivityInjectorProvider = LoginActivityMembersInjector.create(appUpdatePresenterProvider);

  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityInjectorProvider.injectMembers(activity);
  }

  public static final class LoginActivityComponentBuilder {
    private AppComponent appComponent;

    private LoginActivityComponentBuilder() {
    }

    /**
     * Only the AppComponent is checked, so build() succeeds without loginActivityModule(...) ever
     * being called.
     */
    public LoginActivityInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginActivityComponent(this);
    }

    /**
     * Null-checks and then discards the module: passing one changes nothing, but a null still
     * throws NullPointerException.
     */
    @Deprecated
    public LoginActivityComponentBuilder loginActivityModule(
            LoginActivityInjector.LoginActivityModule loginActivityModule) {
      dagger.internal.Preconditions.checkNotNull(loginActivityModule);
      return this;
    }

    public LoginActivityComponentBuilder appComponent(AppComponent appComponent) {
      // A null AppComponent throws NullPointerException here rather than in build().
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
