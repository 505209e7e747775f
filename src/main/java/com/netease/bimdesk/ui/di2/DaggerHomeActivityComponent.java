/*
 * Builds the provider graph that fills a HomeActivity's injected members from a HomeActivityModule
 * and an AppComponent. builder() returns a HomeActivityComponentBuilder, both of whose setters
 * must be called before build() passes it to the private constructor, and initialize() then wires
 * every provider once. A single BimRepository provider, read from the AppComponent, feeds seven
 * use cases. Those use cases flow into SlidePresenter and AppUpdatePresenter. inject() hands those
 * presenters, the SlideMenuAdapter and the layout manager to HomeActivityMembersInjector. No
 * provider in this class is wrapped in DoubleCheck, so it adds no caching of its own.
 */
package com.netease.bimdesk.ui.di2;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.CheckAllDownloadFilesUseCase;
import com.netease.bimdesk.domain.usecase.CheckAllDownloadFilesUseCase_Factory;
import com.netease.bimdesk.domain.usecase.CheckAllDownloadFilesUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.HomeDataUseCaseFactory;
import com.netease.bimdesk.domain.usecase.HomeDataUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase3;
import com.netease.bimdesk.domain.usecase.LoginUserUseCaseFactory2;
import com.netease.bimdesk.domain.usecase.LoginUserUseCaseMembersInjector2;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase_Factory;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.UploadResourceListUseCase;
import com.netease.bimdesk.domain.usecase.UserActionUseCase;
import com.netease.bimdesk.domain.usecase.UserActionUseCaseFactory;
import com.netease.bimdesk.domain.usecase.UserActionUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.UserPassInfoUseCase;
import com.netease.bimdesk.domain.usecase.UserPassInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.UserPassInfoUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.GetAppVersionUseCase;
import com.netease.bimdesk.domain.usecase.GetAppVersionUseCase_Factory;
import com.netease.bimdesk.domain.usecase.GetAppVersionUseCase_MembersInjector;
import com.netease.bimdesk.ui.base.ActivityFactory;
import com.netease.bimdesk.ui.presenter.AppUpdatePresenter;
import com.netease.bimdesk.ui.presenter.BasePresenterFactory;
import com.netease.bimdesk.ui.presenter.SlidePresenter;
import com.netease.bimdesk.ui.presenter.SlidePresenterMembersInjector;
import com.netease.bimdesk.ui.presenter.SlidePresenterProvider;
import com.netease.bimdesk.ui.presenter.UseCasePresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.HomeActivity;
import com.netease.bimdesk.ui.view.activity.HomeActivityMembersInjector;
import com.netease.bimdesk.ui.view.adapter.SlideMenuAdapter;
import com.netease.bimdesk.ui.view.contract.UserActionView;

public final class DaggerHomeActivityComponent implements HomeActivityComponent {
  /**
   * Fixed at true by the static block, so the null-builder assertion in the constructor never
   * runs. Its only caller, build(), passes this, so the builder is non-null there anyway.
   */
  private static final boolean $assertionsDisabled;

  /**
   * Supplies the activity held by the module; both the adapter provider and the layout-manager
   * provider read it, so it is assigned first.
   */
  private javax.inject.Provider<HomeActivity> homeActivityProvider;

  /**
   * Supplies the SlideMenuAdapter, made by HomeAdapterFactory from the module and the activity
   * provider.
   */
  private javax.inject.Provider<SlideMenuAdapter> navigatorProvider;

  /**
   * Shared by every use case in this component; each get() asks the AppComponent again instead of
   * holding one repository.
   */
  private javax.inject.Provider<BimRepository> coreProvider;

  private MembersInjector<LoginUserUseCase3> loginUserUseCase3MembersInjector;

  private javax.inject.Provider<LoginUserUseCase3> loginUserUseCase3Provider;

  private MembersInjector<UserActionUseCase> userActionUseCaseMembersInjector;
  private javax.inject.Provider<UserActionUseCase> userActionUseCaseProvider;

  private MembersInjector<UserPassInfoUseCase> userPassInfoUseCaseMembersInjector;
  private javax.inject.Provider<UserPassInfoUseCase> userPassInfoUseCaseProvider;

  private MembersInjector<CheckAllDownloadFilesUseCase> checkAllDownloadFilesUseCaseMembersInjector;
  private javax.inject.Provider<CheckAllDownloadFilesUseCase> checkAllDownloadFilesUseCaseProvider;

  private MembersInjector<LoginUserUseCase> loginUserUseCaseMembersInjector;
  private javax.inject.Provider<LoginUserUseCase> loginUserUseCaseProvider;

  private MembersInjector<UploadResourceListUseCase> uploadResourceListUseCaseMembersInjector;
  private javax.inject.Provider<UploadResourceListUseCase> uploadResourceListUseCaseProvider;

  private javax.inject.Provider<UserActionView> userActionViewProvider;

  private MembersInjector<SlidePresenter> slidePresenterMembersInjector;
  private javax.inject.Provider<SlidePresenter> slidePresenterProvider;

  private javax.inject.Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private MembersInjector<GetAppVersionUseCase> versionUseCaseMembersInjector;

  private javax.inject.Provider<GetAppVersionUseCase> versionUseCaseProvider;

  private MembersInjector<AppUpdatePresenter> appUpdatePresenterMembersInjector;

  private javax.inject.Provider<AppUpdatePresenter> appUpdatePresenterProvider;

  /**
   * The end of the graph and the only injector that inject() uses.
   */
  private MembersInjector<HomeActivity> homeActivityInjectorProvider;

  static {
    $assertionsDisabled = true;
  }

  private DaggerHomeActivityComponent(HomeActivityComponentBuilder builder) {
    if (!$assertionsDisabled && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static HomeActivityComponentBuilder builder() {
    return new HomeActivityComponentBuilder();
  }

  /**
   * Assigns fields in dependency order: each create() call receives the current value of the
   * fields passed to it, so moving a line above the assignment of a field it reads would hand null
   * to that factory. For example, userActionViewProvider must stay above the SlidePresenter
   * injector.
   */
  private void initialize(final HomeActivityComponentBuilder builder) {

    this.homeActivityProvider = ActivityFactory.create(builder.homeActivityModule);

    this.navigatorProvider = HomeAdapterFactory.create(builder.homeActivityModule, homeActivityProvider);

    // Adapts AppComponent.bimRepository() into a provider. The AppComponent is copied into a field
    // when this factory is created, so a later appComponent(...) call on the same builder does not
    // reach this component. A null from bimRepository() makes get() throw NullPointerException
    // with the message shown.
    this.coreProvider =
            new dagger.internal.Factory<BimRepository>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public BimRepository get() {
                return dagger.internal.Preconditions.checkNotNull(
                        appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
              }
            };

    // The injector takes the repository provider and the factory takes the injector; the same
    // pairing repeats for each use case below.
    this.loginUserUseCase3MembersInjector = LoginUserUseCaseMembersInjector2.create(coreProvider);

    this.loginUserUseCase3Provider = LoginUserUseCaseFactory2.create(loginUserUseCase3MembersInjector);

    this.userActionUseCaseMembersInjector = UserActionUseCaseMembersInjector.create(coreProvider);
    this.userActionUseCaseProvider = UserActionUseCaseFactory.create(userActionUseCaseMembersInjector);

    this.userPassInfoUseCaseMembersInjector = UserPassInfoUseCaseMembersInjector.create(coreProvider);
    this.userPassInfoUseCaseProvider = UserPassInfoUseCaseFactory.create(userPassInfoUseCaseMembersInjector);

    this.checkAllDownloadFilesUseCaseMembersInjector = CheckAllDownloadFilesUseCase_MembersInjector.create(coreProvider);
    this.checkAllDownloadFilesUseCaseProvider = CheckAllDownloadFilesUseCase_Factory.create(checkAllDownloadFilesUseCaseMembersInjector);

    this.loginUserUseCaseMembersInjector = LoginUserUseCase_MembersInjector.create(coreProvider);
    this.loginUserUseCaseProvider = LoginUserUseCase_Factory.create(loginUserUseCaseMembersInjector);

    // UploadResourceListUseCase is wired through HomeDataUseCaseMembersInjector and
    // HomeDataUseCaseFactory rather than classes carrying its own name.
    this.uploadResourceListUseCaseMembersInjector = HomeDataUseCaseMembersInjector.create(coreProvider);
    this.uploadResourceListUseCaseProvider = HomeDataUseCaseFactory.create(uploadResourceListUseCaseMembersInjector);

    this.userActionViewProvider = HomeViewFactory.create(builder.homeActivityModule);

    // Takes six use-case providers plus the UserActionView provider, all of which must already be
    // assigned above.
    this.slidePresenterMembersInjector = SlidePresenterMembersInjector.create(loginUserUseCase3Provider, userActionUseCaseProvider, userPassInfoUseCaseProvider, checkAllDownloadFilesUseCaseProvider, loginUserUseCaseProvider, uploadResourceListUseCaseProvider, userActionViewProvider);
    this.slidePresenterProvider = SlidePresenterProvider.create(slidePresenterMembersInjector);

    // Like the adapter, the layout manager is built from the module and the activity provider.
    this.layoutManagerProvider = HomeLayoutManagerFactory.create(builder.homeActivityModule, homeActivityProvider);

    this.versionUseCaseMembersInjector = GetAppVersionUseCase_MembersInjector.create(coreProvider);
    this.versionUseCaseProvider = GetAppVersionUseCase_Factory.create(versionUseCaseMembersInjector);
    // AppUpdatePresenter is filled by UseCasePresenterMembersInjector and made by
    // BasePresenterFactory, the same chain DaggerLoginActivityComponent uses.
    this.appUpdatePresenterMembersInjector = UseCasePresenterMembersInjector.create(versionUseCaseProvider);
    this.appUpdatePresenterProvider = BasePresenterFactory.create(appUpdatePresenterMembersInjector);

    // Gathers the four providers HomeActivity receives: adapter, SlidePresenter, layout manager
    // and AppUpdatePresenter.
    this.homeActivityInjectorProvider = HomeActivityMembersInjector.create(navigatorProvider, slidePresenterProvider, layoutManagerProvider, appUpdatePresenterProvider);
  }

  @Override
  public void inject(HomeActivity activity) {
    // With no DoubleCheck in this graph, each injection gets whatever the presenter factories
    // return on that get() call.
    homeActivityInjectorProvider.injectMembers(activity);
  }

  /**
   * Collects the two required inputs; each setter null-checks its argument and returns this for
   * chaining.
   */
  public static final class HomeActivityComponentBuilder {
    private HomeActivityComponent.HomeActivityModule homeActivityModule;

    private AppComponent appComponent;

    private HomeActivityComponentBuilder() {
    }

    /**
     * Checks the module before the AppComponent, so with neither set the exception names
     * HomeActivityModule. Each call creates a new component from the builder's current values.
     */
    public HomeActivityComponent build() {
      if (homeActivityModule == null) {
        throw new IllegalStateException(HomeActivityComponent.HomeActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeActivityComponent(this);
    }

    public HomeActivityComponentBuilder homeActivityModule(HomeActivityComponent.HomeActivityModule homeActivityModule) {
      // A null argument throws NullPointerException here instead of failing later in build().
      this.homeActivityModule = dagger.internal.Preconditions.checkNotNull(homeActivityModule);
      return this;
    }

    public HomeActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
