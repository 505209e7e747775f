/*
 * Wires the my-project fragment. From the AppComponent it takes the BimRepository, the
 * DataRepository and a ready CheckProjectStatusUseCase. On top of these it builds a project-list
 * adapter and five use-case providers, which it combines with a view provider from the module into
 * one presenter. The fragment's members injector receives the adapter provider and the cached
 * presenter provider. All wiring happens once in initialize, reached only through Builder.build
 * after both inputs are set.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.DoubleCheck;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.repository.DataRepository;
import com.netease.bimdesk.domain.usecase.CheckProjectStatusUseCase;
import com.netease.bimdesk.domain.usecase.OrganizationListUseCase;
import com.netease.bimdesk.domain.usecase.OrganizationListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.OrganizationListUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ProjectListUseCase;
import com.netease.bimdesk.domain.usecase.ProjectListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ProjectListUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase_Factory;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.UploadStatusUseCase;
import com.netease.bimdesk.domain.usecase.UploadStatusUseCase_Factory;
import com.netease.bimdesk.domain.usecase.UploadStatusUseCase_MembersInjector;
import com.netease.bimdesk.ui.presenter.HomePresenter;
import com.netease.bimdesk.ui.presenter.HomePresenterFactory;
import com.netease.bimdesk.ui.presenter.HomePresenterMembersInjector;
import com.netease.bimdesk.ui.view.adapter.ProjectListAdapter;
import com.netease.bimdesk.ui.view.adapter.ProjectListAdapterMembersInjector;
import com.netease.bimdesk.ui.view.adapter.ProjectListAdapterProvider;
import com.netease.bimdesk.ui.view.contract.ProjectListView;
import com.netease.bimdesk.ui.view.fragment.MyProjectFragment;
import com.netease.bimdesk.ui.view.fragment.MyProjectFragmentMembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MyProjectComponent implements MyProjectFragmentComponent {
  /**
   * Feeds the adapter, project-list, upload-status and store-event injectors; the
   * organization-list use case reads dataRepositoryProvider instead.
   */
  private Provider<BimRepository> sessionProvider;

  private MembersInjector<ProjectListAdapter> projectListAdapterMembersInjector;

  private Provider<ProjectListAdapter> projectListAdapterProvider;

  private Provider<ProjectListView> projectListViewProvider;

  /**
   * This field and the next hold the ProjectListUseCase injector and provider, which the presenter
   * receives second.
   */
  private MembersInjector<ProjectListUseCase> projectDetailUseCaseMembersInjector;

  private Provider<ProjectListUseCase> projectDetailUseCaseProvider;

  private Provider<CheckProjectStatusUseCase> checkProjectStatusUseCaseProvider;

  private MembersInjector<UploadStatusUseCase> uploadStatusUseCaseMembersInjector;

  private Provider<UploadStatusUseCase> uploadStatusUseCaseProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private MembersInjector<OrganizationListUseCase> organizationListUseCaseMembersInjector;

  private Provider<OrganizationListUseCase> organizationListUseCaseProvider;

  private Provider<StoreEventUseCase> storeEventUseCaseProvider;

  private MembersInjector<HomePresenter> homePresenterMembersInjector;

  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Holds the fragment's members injector, not a provider; inject applies it.
   */
  private MembersInjector<MyProjectFragment> fragmentProvider;

  private MyProjectComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows dependencies: every provider passed to a create call is assigned above it, since
   * create captures the field's value at that moment and a not-yet-assigned field would be null.
   */
  private void initialize(Builder builder) {
    this.sessionProvider =
        new Factory<BimRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.projectListAdapterMembersInjector = ProjectListAdapterMembersInjector.create(sessionProvider);

    this.projectListAdapterProvider = ProjectListAdapterProvider.create(projectListAdapterMembersInjector);

    // Built from the module; this is the only read of builder.module here.
    this.projectListViewProvider = MyProjectViewFactory.create(builder.module);

    this.projectDetailUseCaseMembersInjector =
        ProjectListUseCaseMembersInjector.create(sessionProvider);

    this.projectDetailUseCaseProvider =
        ProjectListUseCaseFactory.create(projectDetailUseCaseMembersInjector);

    // Obtains the check-project-status use case directly from the AppComponent on each get()
    // instead of building it from an injector, and fails with a NullPointerException if the
    // AppComponent returns null.
    this.checkProjectStatusUseCaseProvider =
        new Factory<CheckProjectStatusUseCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CheckProjectStatusUseCase get() {
            return Preconditions.checkNotNull(
                appComponent.checkProjectStatusUseCase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.uploadStatusUseCaseMembersInjector = UploadStatusUseCase_MembersInjector.create(sessionProvider);

    this.uploadStatusUseCaseProvider = UploadStatusUseCase_Factory.create(
            uploadStatusUseCaseMembersInjector);

    // The DataRepository comes from the AppComponent the same way and is used only by the
    // organization-list injector below.
    this.dataRepositoryProvider =
        new Factory<DataRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.organizationListUseCaseMembersInjector =
        OrganizationListUseCaseMembersInjector.create(dataRepositoryProvider);

    this.organizationListUseCaseProvider =
        OrganizationListUseCaseFactory.create(organizationListUseCaseMembersInjector);

    // The store-event members injector is created inline and kept in no field; only this factory
    // uses it.
    this.storeEventUseCaseProvider =
        StoreEventUseCase_Factory.create(
            StoreEventUseCase_MembersInjector.create(sessionProvider));

    // Arguments run view, project list, project status, upload status, organization list, store
    // event; this fixes which provider lands in which presenter member.
    this.homePresenterMembersInjector =
        HomePresenterMembersInjector.create(
            projectListViewProvider,
            projectDetailUseCaseProvider,
            checkProjectStatusUseCaseProvider,
            uploadStatusUseCaseProvider,
            organizationListUseCaseProvider,
            storeEventUseCaseProvider);

    // Cached with DoubleCheck, so the first presenter created is reused for every later inject on
    // this component.
    this.homePresenterProvider =
        DoubleCheck.provider(HomePresenterFactory.create(homePresenterMembersInjector));

    // The adapter provider is passed uncached, unlike the presenter provider beside it.
    this.fragmentProvider =
        MyProjectFragmentMembersInjector.create(projectListAdapterProvider, homePresenterProvider);
  }

  @Override
  public void inject(MyProjectFragment fragment) {
    fragmentProvider.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private MyProjectFragmentComponent.MyProjectFragmentModule module;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the module if it is unset, otherwise naming AppComponent
     * if that is unset, and only then builds.
     */
    public MyProjectFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            MyProjectFragmentComponent.MyProjectFragmentModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MyProjectComponent(this);
    }

    public Builder module(MyProjectFragmentComponent.MyProjectFragmentModule module) {
      // Null fails immediately with a NullPointerException, so build sees null only when this was
      // never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
