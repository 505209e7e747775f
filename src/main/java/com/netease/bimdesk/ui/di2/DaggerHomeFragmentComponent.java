/*
 * Wires the providers that fill a HomeFragment's members from a HomeFragmentModule and an
 * AppComponent. The AppComponent supplies a BimRepository, a NoticeListUseCase and a
 * DataRepository through three adapter factories. The two repositories feed
 * NoticesNavigatorUseCase and ProjectHintUseCase. NoticePresenter combines those use cases with
 * the NoticeContentView and NoticeListUseCase and is cached once per component. inject() gives the
 * fragment that presenter's provider together with the BimRepository provider.
 */
package com.netease.bimdesk.ui.di2;

import dagger.MembersInjector;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.repository.DataRepository;
import com.netease.bimdesk.domain.usecase.NoticeListUseCase;
import com.netease.bimdesk.domain.usecase.NoticesNavigatorUseCase;
import com.netease.bimdesk.domain.usecase.NoticesNavigatorUseCaseFactory;
import com.netease.bimdesk.domain.usecase.NoticesNavigatorUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ProjectHintUseCase;
import com.netease.bimdesk.domain.usecase.ProjectHintUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ProjectHintUseCaseMembersInjector;
import com.netease.bimdesk.ui.presenter.NoticePresenter;
import com.netease.bimdesk.ui.presenter.NoticePresenterMembersInjector;
import com.netease.bimdesk.ui.presenter.NoticePresenterProvider;
import com.netease.bimdesk.ui.view.contract.NoticeContentView;
import com.netease.bimdesk.ui.view.fragment.HomeFragment;
import com.netease.bimdesk.ui.view.fragment.HomeFragmentMembersInjector;

public final class DaggerHomeFragmentComponent implements HomeFragmentComponent {
  /**
   * Always true, so the constructor's null-builder assertion is skipped; build() passes a non-null
   * builder.
   */
  private static final boolean $assertionsDisabled;

  /**
   * Supplies the NoticeContentView that HomeFragmentViewFactory builds from the module.
   */
  private javax.inject.Provider<NoticeContentView> homeFragmentNavigatorProvider;

  private javax.inject.Provider<BimRepository> coreProvider;

  private MembersInjector<NoticesNavigatorUseCase> noticesNavigatorUseCaseMembersInjector;

  private javax.inject.Provider<NoticesNavigatorUseCase> noticesNavigatorUseCaseProvider;

  /**
   * Taken straight from the AppComponent instead of built here, unlike the other two use cases.
   */
  private javax.inject.Provider<NoticeListUseCase> noticeListUseCaseProvider;

  private javax.inject.Provider<DataRepository> dataRepositoryProvider;

  private MembersInjector<ProjectHintUseCase> projectHintUseCaseMembersInjector;

  private javax.inject.Provider<ProjectHintUseCase> projectHintUseCaseProvider;

  private MembersInjector<NoticePresenter> noticePresenterMembersInjector;

  /**
   * Wrapped in DoubleCheck, so one NoticePresenter is created per component and reused on every
   * get().
   */
  private javax.inject.Provider<NoticePresenter> noticePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentInjectorProvider;

  static {
    $assertionsDisabled = true;
  }

  private DaggerHomeFragmentComponent(HomeFragmentComponentBuilder builder) {
    if (!$assertionsDisabled && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static HomeFragmentComponentBuilder builder() {
    return new HomeFragmentComponentBuilder();
  }

  /**
   * Each create() reads the fields passed to it at call time, so the three AppComponent adapters
   * and the view provider must be assigned before the injectors that use them.
   */
  private void initialize(final HomeFragmentComponentBuilder builder) {

    this.homeFragmentNavigatorProvider = HomeFragmentViewFactory.create(builder.homeFragmentModule);

    // Asks appComponent.bimRepository() again on each get() and throws NullPointerException on a
    // null result; the AppComponent is captured when this factory is built.
    this.coreProvider =
            new dagger.internal.Factory<BimRepository>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public BimRepository get() {
                return dagger.internal.Preconditions.checkNotNull(
                        appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
              }
            };

    this.noticesNavigatorUseCaseMembersInjector = NoticesNavigatorUseCaseMembersInjector.create(coreProvider);

    this.noticesNavigatorUseCaseProvider = NoticesNavigatorUseCaseFactory.create(noticesNavigatorUseCaseMembersInjector);

    // Same adapter pattern, for AppComponent.noticeListUseCase().
    this.noticeListUseCaseProvider =
            new dagger.internal.Factory<NoticeListUseCase>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public NoticeListUseCase get() {
                return dagger.internal.Preconditions.checkNotNull(
                        appComponent.noticeListUseCase(), "Cannot return null from a non-@Nullable component method");
              }
            };

    this.dataRepositoryProvider =
            new dagger.internal.Factory<DataRepository>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public DataRepository get() {
                return dagger.internal.Preconditions.checkNotNull(
                        appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
              }
            };

    // ProjectHintUseCase reads the DataRepository, not the BimRepository that the notices use case
    // reads.
    this.projectHintUseCaseMembersInjector = ProjectHintUseCaseMembersInjector.create(dataRepositoryProvider);
    this.projectHintUseCaseProvider = ProjectHintUseCaseFactory.create(projectHintUseCaseMembersInjector);

    this.noticePresenterMembersInjector  = NoticePresenterMembersInjector.create(homeFragmentNavigatorProvider, noticesNavigatorUseCaseProvider, noticeListUseCaseProvider, projectHintUseCaseProvider);
    // DoubleCheck keeps the first presenter the factory returns, so two fragments injected by one
    // component share a single NoticePresenter.
    this.noticePresenterProvider = dagger.internal.DoubleCheck.provider(NoticePresenterProvider.create(noticePresenterMembersInjector));

    // The fragment gets the cached presenter provider and also the uncached BimRepository
    // provider.
    this.homeFragmentInjectorProvider = HomeFragmentMembersInjector.create(noticePresenterProvider, coreProvider);
  }

  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentInjectorProvider.injectMembers(fragment);
  }

  public static final class HomeFragmentComponentBuilder {
    private HomeFragmentComponent.HomeFragmentModule homeFragmentModule;

    private AppComponent appComponent;

    private HomeFragmentComponentBuilder() {
    }

    /**
     * The module is checked before the AppComponent, so with neither set the exception names
     * HomeFragmentModule.
     */
    public HomeFragmentComponent build() {
      if (homeFragmentModule == null) {
        throw new IllegalStateException(HomeFragmentComponent.HomeFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeFragmentComponent(this);
    }

    public HomeFragmentComponentBuilder homeFragmentModule(HomeFragmentComponent.HomeFragmentModule homeFragmentModule) {
      // A null module throws NullPointerException at once rather than in build().
      this.homeFragmentModule = dagger.internal.Preconditions.checkNotNull(homeFragmentModule);
      return this;
    }

    public HomeFragmentComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
