/*
 * Assembles the object graph for ArchivedProjectFragment. The builder holds the view module and
 * the app component, build() rejects either one missing, and initialize() chains the providers
 * once per component. The presenter receives the page view plus providers for the project-list and
 * store-event use cases. inject() then sets both the fragment's adapter and its presenter.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.usecase.ProjectListUseCase;
import com.netease.bimdesk.domain.usecase.ProjectListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ProjectListUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase_Factory;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase_MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.presenter.ArchivedProjectListPresenter;
import com.netease.bimdesk.ui.presenter.ArchivedProjectListPresenterFactory;
import com.netease.bimdesk.ui.presenter.ArchivedProjectListPresenterMembersInjector;
import com.netease.bimdesk.ui.view.adapter.ProjectListAdapter;
import com.netease.bimdesk.ui.view.adapter.ProjectListAdapterMembersInjector;
import com.netease.bimdesk.ui.view.adapter.ProjectListAdapterProvider;
import com.netease.bimdesk.ui.view.contract.ProjectListPageView;
import com.netease.bimdesk.ui.view.fragment.ArchivedProjectFragment;
import com.netease.bimdesk.ui.view.fragment.ArchivedProjectFragmentMembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for ArchivedProjectFragment. The adapter, ProjectListUseCase and
 * StoreEventUseCase all draw on one repository provider.
 */
public final class ArchivedProjectComponent implements ArchivedProjectFragmentComponent {
  private MembersInjector<ArchivedProjectFragment> injector;

  private Provider<ProjectListAdapter> adapterProvider;

  private MembersInjector<ProjectListAdapter> adapter;

  private Provider<ArchivedProjectListPresenter> presenterProvider;

  private MembersInjector<ArchivedProjectListPresenter> presenter;

  private Provider<ProjectListPageView> view;

  private Provider<ProjectListUseCase> dataSourceProvider;

  private MembersInjector<ProjectListUseCase> dataSource;

  private Provider<BimRepository> apiService;

  private Provider<StoreEventUseCase> repositoryProvider;

  private MembersInjector<StoreEventUseCase> repository;

  /**
   * Only builder().build() calls this, after confirming that both modules are present.
   */
  private ArchivedProjectComponent(ArchivedProjectBuilder builder) {

    assert builder != null;
    initialize(builder);
  }

  public static ArchivedProjectBuilder builder() {
    return new ArchivedProjectBuilder();
  }

  /**
   * apiService is assigned first because the adapter injector on the next lines keeps a reference
   * to it; the two use-case chains need it before they are created too.
   */
  private void initialize(final ArchivedProjectBuilder builder) {

    // Each get() calls bimRepository() on the app component again. A null result becomes a
    // NullPointerException with the quoted message rather than a null field.
    this.apiService =
        new Factory<BimRepository>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.appModule;
          }

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.adapter = ProjectListAdapterMembersInjector.create(apiService);

    // Not wrapped in DoubleCheck, unlike the presenter, so this component adds no caching of its
    // own for the adapter.
    this.adapterProvider = ProjectListAdapterProvider.create(adapter);

    this.view = ProvideArchivedProjectPresenterFactory.create(builder.viewModule);

    this.dataSource = ProjectListUseCaseMembersInjector.create(apiService);

    this.dataSourceProvider = ProjectListUseCaseFactory.create(dataSource);

    this.repository = StoreEventUseCase_MembersInjector.create(apiService);

    this.repositoryProvider = StoreEventUseCase_Factory.create(repository);

    // Takes providers, not instances: the view and both use cases are resolved only when a
    // presenter is actually injected.
    this.presenter =
        ArchivedProjectListPresenterMembersInjector.create(view, dataSourceProvider, repositoryProvider);

    // DoubleCheck caches the presenter, so repeated inject() calls on this component share one
    // ArchivedProjectListPresenter.
    this.presenterProvider = DoubleCheck.provider(ArchivedProjectListPresenterFactory.create(presenter));

    // The adapter provider goes first and the presenter provider second; their generic types
    // differ, so swapping them would not compile.
    this.injector = ArchivedProjectFragmentMembersInjector.create(adapterProvider, presenterProvider);
  }

  @Override
  public void inject(ArchivedProjectFragment activity) {
    injector.injectMembers(activity);
  }

  public static final class ArchivedProjectBuilder {

    private ArchivedProjectFragmentComponent.ArchivedProjectFragmentModule viewModule;

    private AppComponent appModule;

    private ArchivedProjectBuilder() {}

    /**
     * Throws IllegalStateException for a missing module, testing viewModule before appModule. If
     * both are unset, only the view module is named.
     */
    public ArchivedProjectFragmentComponent build() {
      if (viewModule == null) {
        throw new IllegalStateException(
            ArchivedProjectFragmentComponent.ArchivedProjectFragmentModule.class
                    .getCanonicalName()
                + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ArchivedProjectComponent(this);
    }

    /**
     * A null argument fails here through checkNotNull, not later in build().
     */
    public ArchivedProjectBuilder viewModule(
        ArchivedProjectFragmentComponent.ArchivedProjectFragmentModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public ArchivedProjectBuilder appModule(
        AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
