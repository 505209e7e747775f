/*
 * Wires ProjectFileFragment with two presenter-style proxies and a ProjectDetailListPresenter. One
 * repository provider from the AppComponent feeds five use-case providers. These, together with
 * the view from the fragment module, build the ResourceListProxy, FolderCreationProxy and
 * presenter providers. The same provider objects fileRepository, fileApi, userApi and fileView are
 * each passed to more than one consumer. Only the presenter provider is wrapped in DoubleCheck, so
 * one component returns one presenter, while the two proxy providers get no caching here.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.BimFileUseCase;
import com.netease.bimdesk.domain.usecase.BimFileUseCaseFactory;
import com.netease.bimdesk.domain.usecase.BimFileUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCaseFactory;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.DeleteDownloadTaskUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadTaskUseCaseFactory;
import com.netease.bimdesk.domain.usecase.DeleteDownloadTaskUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.GetResourceListUseCase;
import com.netease.bimdesk.domain.usecase.GetResourceListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.GetResourceListUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase_Factory;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase_MembersInjector;
import com.netease.bimdesk.ui.presenter.ProjectDetailListPresenter;
import com.netease.bimdesk.ui.presenter.ProjectDetailListPresenterProvider;
import com.netease.bimdesk.ui.presenter.ProjectDetailListPresenterInjector;
import com.netease.bimdesk.ui.view.contract.SearchResultView;
import com.netease.bimdesk.ui.view.fragment.ProjectFileFragment;
import com.netease.bimdesk.ui.view.fragment.ProjectFileFragmentMembersInjector;
import com.netease.bimdesk.ui.view.presenter.FolderCreationProxy;
import com.netease.bimdesk.ui.view.presenter.FolderCreationProxy_Factory;
import com.netease.bimdesk.ui.view.presenter.ResourceListProxy;
import com.netease.bimdesk.ui.view.presenter.ResourceListProxy_Factory;
import com.netease.bimdesk.ui.view.presenter.ResourceListProxy_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProjectFileComponent implements ProjectFileFragmentComponent {
  /**
   * This is the source for all five use-case chains below; each get asks the AppComponent again.
   */
  private Provider<BimRepository> appContext;

  /**
   * Each use case has a members-injector field and a provider field. The provider is created from
   * the injector, so the injector must be assigned first.
   */
  private MembersInjector<DeleteDownloadTaskUseCase> fileRepositoryProvider;

  private Provider<DeleteDownloadTaskUseCase> fileRepository;

  private MembersInjector<DeleteDownloadResUseCase> fileApiProvider;

  private Provider<DeleteDownloadResUseCase> fileApi;

  private MembersInjector<BimFileUseCase> folderApiProvider;

  private Provider<BimFileUseCase> folderApi;

  private MembersInjector<StoreEventUseCase> userApiProvider;

  private Provider<StoreEventUseCase> userApi;

  private MembersInjector<ResourceListProxy<SearchResultView>> fileListPresenterProvider;

  private Provider<SearchResultView> fileView;

  /**
   * Unlike filePresenterBinding, this provider is not wrapped in DoubleCheck, so this component
   * adds no per-component caching to it.
   */
  private Provider<ResourceListProxy<SearchResultView>> fileListPresenters;

  private Provider<FolderCreationProxy<SearchResultView>> fileActionPresenters;

  private MembersInjector<GetResourceListUseCase> projectApiProvider;

  private Provider<GetResourceListUseCase> projectApi;

  private MembersInjector<ProjectDetailListPresenter> filePresenterProvider;

  /**
   * Wrapped in DoubleCheck: the first get builds the presenter, and every later get on this
   * component, including those from repeated inject calls, returns that same instance.
   */
  private Provider<ProjectDetailListPresenter> filePresenterBinding;

  private MembersInjector<ProjectFileFragment> fragmentInjector;

  private ProjectFileComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The anonymous factory copies builder.appComponent at creation. A null repository from the
    // AppComponent makes get throw NullPointerException with the message below.
    this.appContext =
        new Factory<BimRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters throughout initialize. Every create call receives fields assigned above it,
    // and a reordered line would receive a field that is still null.
    this.fileRepositoryProvider = DeleteDownloadTaskUseCaseMembersInjector.create(appContext);

    this.fileRepository = DeleteDownloadTaskUseCaseFactory.create(fileRepositoryProvider);

    this.fileApiProvider = DeleteDownloadResUseCaseMembersInjector.create(appContext);

    this.fileApi = DeleteDownloadResUseCaseFactory.create(fileApiProvider);

    this.folderApiProvider = BimFileUseCaseMembersInjector.create(appContext);

    this.folderApi = BimFileUseCaseFactory.create(folderApiProvider);

    this.userApiProvider = StoreEventUseCase_MembersInjector.create(appContext);

    this.userApi = StoreEventUseCase_Factory.create(userApiProvider);

    // Needs all four use-case providers built just above, so it can only run after them.
    this.fileListPresenterProvider =
        ResourceListProxy_MembersInjector.create(fileRepository, fileApi, folderApi, userApi);

    // fileView comes from the fragment module that the builder required. It is shared by both
    // proxies and by the presenter injector.
    this.fileView = ProjectFileViewFactory.create(builder.projectFileFragmentModule);

    this.fileListPresenters =
        ResourceListProxy_Factory.create(fileListPresenterProvider, fileView);

    // This proxy takes only the view and no use case.
    this.fileActionPresenters = FolderCreationProxy_Factory.create(fileView);

    this.projectApiProvider = GetResourceListUseCaseMembersInjector.create(appContext);

    this.projectApi = GetResourceListUseCaseFactory.create(projectApiProvider);

    // Reuses the fileRepository, fileApi and userApi provider objects from above instead of
    // creating new ones, and adds projectApi.
    this.filePresenterProvider =
        ProjectDetailListPresenterInjector.create(
            fileView, projectApi, fileRepository, fileApi, userApi);

    // The presenter's factory wraps its members injector, and DoubleCheck then wraps that factory,
    // so caching applies to the fully injected presenter.
    this.filePresenterBinding =
        DoubleCheck.provider(ProjectDetailListPresenterProvider.create(filePresenterProvider));

    // Assigned last because it takes the three providers built above.
    this.fragmentInjector =
        ProjectFileFragmentMembersInjector.create(
            fileListPresenters, fileActionPresenters, filePresenterBinding);
  }

  @Override
  public void inject(ProjectFileFragment projectFileFragment) {
    // Each call injects one fragment. Because of DoubleCheck, fragments injected by this component
    // share one ProjectDetailListPresenter.
    fragmentInjector.injectMembers(projectFileFragment);
  }

  public static final class Builder {
    private ProjectFileFragmentComponent.ProjectFileFragmentModule projectFileFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so with both missing the error names the
     * module class.
     */
    public ProjectFileFragmentComponent build() {
      if (projectFileFragmentModule == null) {
        throw new IllegalStateException(
            ProjectFileFragmentComponent.ProjectFileFragmentModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ProjectFileComponent(this);
    }

    /**
     * A null argument is rejected at once with NullPointerException, and a second call overwrites
     * the first value.
     */
    public Builder projectFileFragmentModule(
        ProjectFileFragmentComponent.ProjectFileFragmentModule projectFileFragmentModule) {
      this.projectFileFragmentModule =
          Preconditions.checkNotNull(projectFileFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
