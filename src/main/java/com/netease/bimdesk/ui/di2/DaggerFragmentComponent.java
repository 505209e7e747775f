/*
 * Wires NotificationFragment with an OfflineFilesPresenter built from a DownloadResourceView and
 * four use cases. The view comes from the Builder's FragmentModule.FragmentHolder. Three use cases
 * (preview list, delete downloaded file and save download info) draw on the AppComponent's
 * BimRepository. The FetchResourcesUseCase slot is filled through SyncStatusMembersInjector and
 * SyncStatusFactory over the AppComponent's DataRepository. The component exposes injectFragment
 * rather than inject, and build() needs both a holder and an AppComponent.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.repository.DataRepository;
import com.netease.bimdesk.domain.usecase.DeleteDownloadedFileUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadedFileUseCaseFactory;
import com.netease.bimdesk.domain.usecase.DeleteDownloadedFileUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.FetchResourcesUseCase;
import com.netease.bimdesk.domain.usecase.PreviewListUseCase;
import com.netease.bimdesk.domain.usecase.PreviewListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.PreviewListUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.SaveDownloadInfoUseCase;
import com.netease.bimdesk.domain.usecase.SaveDownloadInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.SaveDownloadInfoUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.SyncStatusFactory;
import com.netease.bimdesk.domain.usecase.SyncStatusMembersInjector;
import com.netease.bimdesk.ui.presenter.OfflineFilesPresenter;
import com.netease.bimdesk.ui.presenter.OfflineFilesPresenterFactory;
import com.netease.bimdesk.ui.presenter.OfflineFilesPresenter_MembersInjector;
import com.netease.bimdesk.ui.view.contract.DownloadResourceView;
import com.netease.bimdesk.ui.view.fragment.NotificationFragment;
import com.netease.bimdesk.ui.view.fragment.NotificationFragmentMembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentModule {
  private MembersInjector<NotificationFragment> injector;

  private Provider<DownloadResourceView> downloadResourceViewProvider;

  private Provider<OfflineFilesPresenter> offlineFilesPresenterProvider;

  private MembersInjector<OfflineFilesPresenter> offlineFilesPresenterMembersInjector;

  /**
   * Read by three use-case injectors. Each get() goes back to AppComponent.bimRepository().
   */
  private Provider<BimRepository> bimRepositoryProvider;

  private Provider<PreviewListUseCase> previewListUseCaseProvider;

  private MembersInjector<PreviewListUseCase> previewListUseCaseMembersInjector;

  /**
   * Filled by SyncStatusFactory over an injector backed by the DataRepository, and passed third to
   * the presenter injector.
   */
  private Provider<FetchResourcesUseCase> fetchResourcesUseCaseProvider;

  private MembersInjector<FetchResourcesUseCase> fetchResourcesUseCaseMembersInjector;

  private Provider<DeleteDownloadedFileUseCase> deleteDownloadedFileUseCaseProvider;

  private MembersInjector<DeleteDownloadedFileUseCase> deleteDownloadedFileUseCaseMembersInjector;

  private Provider<SaveDownloadInfoUseCase> saveDownloadInfoUseCaseProvider;

  private MembersInjector<SaveDownloadInfoUseCase> saveDownloadInfoUseCaseMembersInjector;

  /**
   * Only the fetch-resources chain reads this provider.
   */
  private Provider<DataRepository> dataRepositoryProvider;

  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The view comes from the builder's FragmentModule.FragmentHolder. It is assigned first because
    // the presenter injector captures it.
    this.downloadResourceViewProvider =
        ViewProvider.create(builder.module);

    // A null repository from the AppComponent raises NullPointerException with the message below
    // instead of reaching a use case.
    this.bimRepositoryProvider =
        new Factory<BimRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.previewListUseCaseMembersInjector =
        PreviewListUseCaseMembersInjector.create(bimRepositoryProvider);

    this.previewListUseCaseProvider =
        PreviewListUseCaseFactory.create(previewListUseCaseMembersInjector);

    // Assigned after the preview-list chain but before the fetch-resources injector, which is the
    // first code to read it.
    this.dataRepositoryProvider =
        new Factory<DataRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fetchResourcesUseCaseMembersInjector =
        SyncStatusMembersInjector.create(dataRepositoryProvider);

    this.fetchResourcesUseCaseProvider =
        SyncStatusFactory.create(fetchResourcesUseCaseMembersInjector);

    this.deleteDownloadedFileUseCaseMembersInjector =
        DeleteDownloadedFileUseCaseMembersInjector.create(bimRepositoryProvider);

    this.deleteDownloadedFileUseCaseProvider =
        DeleteDownloadedFileUseCaseFactory.create(deleteDownloadedFileUseCaseMembersInjector);

    this.saveDownloadInfoUseCaseMembersInjector =
        SaveDownloadInfoUseCaseMembersInjector.create(bimRepositoryProvider);

    this.saveDownloadInfoUseCaseProvider =
        SaveDownloadInfoUseCaseFactory.create(saveDownloadInfoUseCaseMembersInjector);

    // Arguments are positional: view, preview list, fetch resources, delete downloaded file, save
    // download info. Each provider must already be assigned above, or null would be captured.
    this.offlineFilesPresenterMembersInjector =
        OfflineFilesPresenter_MembersInjector.create(
            downloadResourceViewProvider,
            previewListUseCaseProvider,
            fetchResourcesUseCaseProvider,
            deleteDownloadedFileUseCaseProvider,
            saveDownloadInfoUseCaseProvider);

    // This provider is not wrapped in DoubleCheck, so each get() goes through the factory again.
    this.offlineFilesPresenterProvider =
        OfflineFilesPresenterFactory.create(offlineFilesPresenterMembersInjector);

    // The fragment injector takes only the presenter provider, so it has to be created after that
    // provider.
    this.injector =
        NotificationFragmentMembersInjector
            .create(offlineFilesPresenterProvider);
  }

  @Override
  public void injectFragment(NotificationFragment fragment) {
    injector.injectMembers(fragment);
  }

  public static final class Builder {
    private FragmentModule.FragmentHolder module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The holder is checked before appComponent. Either one missing throws IllegalStateException
     * naming its type, and the result is returned typed as FragmentModule.
     */
    public FragmentModule build() {
      if (module == null) {
        throw new IllegalStateException(FragmentModule.FragmentHolder.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * A null holder throws NullPointerException immediately.
     */
    public Builder module(FragmentModule.FragmentHolder module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * A null AppComponent throws NullPointerException immediately, so build() only needs to detect
     * the never-set case.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
