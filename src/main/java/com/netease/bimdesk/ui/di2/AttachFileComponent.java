/*
 * Wires AttachFileActivity to a ContentPresenter. The presenter gets a BaseListView from the view
 * module and providers for the resource-list and delete-download use cases, both built over one
 * repository provider from the app component. No DoubleCheck wraps the presenter provider, so the
 * component itself caches nothing. inject() sets only the presenter on the activity.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCaseFactory;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ResourceListUseCase;
import com.netease.bimdesk.domain.usecase.ResourceListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ResourceListUseCaseMembersInjector;
import com.netease.bimdesk.ui.presenter.ContentPresenter;
import com.netease.bimdesk.ui.presenter.ContentPresenter_Factory;
import com.netease.bimdesk.ui.presenter.ContentPresenter_MembersInjector;
import com.netease.bimdesk.ui.view.activity.AttachFileActivity;
import com.netease.bimdesk.ui.view.activity.AttachFileActivityMembersInjector;
import com.netease.bimdesk.ui.view.contract.BaseListView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AttachFileComponent implements AttachFileInjector {
  private MembersInjector<AttachFileActivity> injector;

  private MembersInjector<ContentPresenter> presenter;

  private Provider<ContentPresenter> presenterProvider;

  private Provider<BaseListView> view;

  private Provider<BimRepository> apiService;

  private Provider<ResourceListUseCase> dataSourceProvider;

  private MembersInjector<ResourceListUseCase> dataSource;

  private Provider<DeleteDownloadResUseCase> repositoryProvider;

  private MembersInjector<DeleteDownloadResUseCase> repository;

  /**
   * Private; builder().build() is the only caller, and it has already checked both modules.
   */
  private AttachFileComponent(AttachFileBuilder builder) {

    assert builder != null;
    initialize(builder);
  }

  public static AttachFileBuilder builder() {
    return new AttachFileBuilder();
  }

  /**
   * Providers are created in dependency order, because each factory keeps the provider it
   * receives; assigning a dependency after its user would leave that user holding null.
   */
  private void initialize(final AttachFileBuilder builder) {

    this.view = AttachFileViewFactory.create(builder.viewModule);

    // Fetches the repository from the app component lazily on each get(); a null return throws
    // NullPointerException with the quoted message.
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

    this.dataSource = ResourceListUseCaseMembersInjector.create(apiService);

    this.dataSourceProvider = ResourceListUseCaseFactory.create(dataSource);

    this.repository = DeleteDownloadResUseCaseMembersInjector.create(apiService);

    this.repositoryProvider = DeleteDownloadResUseCaseFactory.create(repository);

    // The view and both use-case providers are passed together; the presenter's fields are filled
    // from them when injection runs.
    this.presenter =
        ContentPresenter_MembersInjector.create(view, dataSourceProvider, repositoryProvider);

    // Left uncached: whether each get() yields a fresh ContentPresenter is decided by
    // ContentPresenter_Factory, not by this component.
    this.presenterProvider = ContentPresenter_Factory.create(presenter);

    // The activity receives only the presenter provider; the use cases reach it only through the
    // presenter.
    this.injector = AttachFileActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(AttachFileActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class AttachFileBuilder {

    private AttachFileInjector.AttachFileModule viewModule;

    private AppComponent appModule;

    private AttachFileBuilder() {}

    /**
     * Throws IllegalStateException if either module is unset, reporting the view module first when
     * both are missing.
     */
    public AttachFileInjector build() {
      if (viewModule == null) {
        throw new IllegalStateException(AttachFileInjector.AttachFileModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AttachFileComponent(this);
    }

    /**
     * A null module is rejected at once by checkNotNull.
     */
    public AttachFileBuilder viewModule(AttachFileInjector.AttachFileModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public AttachFileBuilder appModule(
        AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
