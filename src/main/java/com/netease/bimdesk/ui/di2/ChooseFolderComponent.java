/*
 * Builds the object graph for ChooseFolderActivity. A single view module supplies both the
 * FileRenameView for the presenter and the activity instance that FolderCreationProxy is built
 * from. A single repository provider from the app component backs four use cases — resource
 * listing, rename, upload and project detail — which the ChooseFolderPresenter receives as
 * providers. inject() sets the presenter and the folder-creation proxy on the activity, and this
 * component caches neither of them.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ResourcesUseCase;
import com.netease.bimdesk.domain.usecase.ResourcesUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ResourcesUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.RenameResUseCase;
import com.netease.bimdesk.domain.usecase.RenameResUseCase_Factory;
import com.netease.bimdesk.domain.usecase.RenameResUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.ProjectDetailByIdUseCase;
import com.netease.bimdesk.domain.usecase.ProjectDetailByIdUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ProjectDetailByIdUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.UploadResourcesUseCase;
import com.netease.bimdesk.domain.usecase.UploadResourcesUseCaseFactory;
import com.netease.bimdesk.domain.usecase.UploadResourcesUseCaseMembersInjector;
import com.netease.bimdesk.ui.base.ActivityFactory;
import com.netease.bimdesk.ui.presenter.ChooseFolderPresenter;
import com.netease.bimdesk.ui.presenter.ChooseFolderPresenterFactory;
import com.netease.bimdesk.ui.presenter.ChooseFolderPresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.ChooseFolderActivity;
import com.netease.bimdesk.ui.view.activity.ChooseFolderActivityMembersInjector;
import com.netease.bimdesk.ui.view.presenter.FolderCreationProxy;
import com.netease.bimdesk.ui.view.presenter.FolderCreationProxy_Factory;
import com.netease.bimdesk.ui.view.contract.FileRenameView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChooseFolderComponent implements FolderChooserActivityProvider {
  /**
   * Supplies the activity from the view module; FolderCreationProxy's factory is built on it.
   */
  private Provider<ChooseFolderActivity> activity;

  private MembersInjector<ChooseFolderActivity> injector;

  private Provider<FolderCreationProxy<ChooseFolderActivity>> viewHolderFactory;

  private MembersInjector<ChooseFolderPresenter> presenter;

  private MembersInjector<RenameResUseCase> repository;

  /**
   * Supplies ProjectDetailByIdUseCase, the last of the four use-case providers handed to the
   * presenter.
   */
  private Provider<ProjectDetailByIdUseCase> folderCacheProvider;

  private MembersInjector<UploadResourcesUseCase> localStore;

  private Provider<ResourcesUseCase> dataSourceProvider;

  private MembersInjector<ResourcesUseCase> dataSource;

  private Provider<BimRepository> apiService;

  private Provider<FileRenameView> view;

  private Provider<RenameResUseCase> repositoryProvider;

  private Provider<UploadResourcesUseCase> localStoreProvider;

  private MembersInjector<ProjectDetailByIdUseCase> folderCache;

  private Provider<ChooseFolderPresenter> presenterProvider;

  /**
   * Runs initialize() exactly once, and only after build() has checked both modules.
   */
  private ChooseFolderComponent(ChooseFolderBuilder builder) {

    assert builder != null;
    initialize(builder);
  }

  public static ChooseFolderBuilder builder() {
    return new ChooseFolderBuilder();
  }

  /**
   * The steps follow dependencies: view and apiService first, then each use case's injector and
   * provider, then the presenter, and finally the activity-based proxy and the activity injector.
   * Each factory captures its inputs, so they must already be assigned.
   */
  private void initialize(final ChooseFolderBuilder builder) {

    this.view = FolderViewFactory.create(builder.viewModule);

    // Looks up the repository from the app component on every get(); a null result throws
    // NullPointerException carrying the quoted message.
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

    // Each of the four use cases gets its own members-injector over the same apiService, so all of
    // them resolve the repository through one app component.
    this.dataSource = ResourcesUseCaseMembersInjector.create(apiService);

    this.dataSourceProvider = ResourcesUseCaseFactory.create(dataSource);

    this.repository = RenameResUseCase_MembersInjector.create(apiService);

    this.repositoryProvider = RenameResUseCase_Factory.create(repository);

    this.localStore = UploadResourcesUseCaseMembersInjector.create(apiService);

    this.localStoreProvider = UploadResourcesUseCaseFactory.create(localStore);

    this.folderCache = ProjectDetailByIdUseCaseMembersInjector.create(apiService);

    this.folderCacheProvider = ProjectDetailByIdUseCaseFactory.create(folderCache);

    // The use-case providers follow the view in a fixed order: listing, rename, upload, project
    // detail.
    this.presenter =
        ChooseFolderPresenterMembersInjector.create(
            view,
            dataSourceProvider,
            repositoryProvider,
            localStoreProvider,
            folderCacheProvider);

    // No DoubleCheck here, so the component itself does not memoize the presenter.
    this.presenterProvider = ChooseFolderPresenterFactory.create(presenter);

    // Reads the view module a second time, this time for the activity itself, so the view and the
    // activity providers share one module instance.
    this.activity = ActivityFactory.create(builder.viewModule);

    // Depends on the activity provider, so it has to follow the line above.
    this.viewHolderFactory = FolderCreationProxy_Factory.create(activity);

    this.injector =
        ChooseFolderActivityMembersInjector.create(presenterProvider, viewHolderFactory);
  }

  @Override
  public void inject(ChooseFolderActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class ChooseFolderBuilder {

    private FolderChooserActivityProvider.FolderChooserActivityModule viewModule;

    private AppComponent appModule;

    private ChooseFolderBuilder() {}

    /**
     * Throws IllegalStateException for a missing module; the view module is checked first, so its
     * class name is reported when both are absent.
     */
    public FolderChooserActivityProvider build() {
      if (viewModule == null) {
        throw new IllegalStateException(
            FolderChooserActivityProvider.FolderChooserActivityModule.class.getCanonicalName()
                + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ChooseFolderComponent(this);
    }

    /**
     * checkNotNull rejects null immediately, keeping build()'s null checks meaningful.
     */
    public ChooseFolderBuilder viewModule(
        FolderChooserActivityProvider.FolderChooserActivityModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public ChooseFolderBuilder appModule(
        AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
