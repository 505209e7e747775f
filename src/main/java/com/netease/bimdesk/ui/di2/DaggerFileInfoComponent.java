/*
 * Builds the graph behind FileInfoActivity: a FileInfoPresenter that takes a DownloadTaskView from
 * the Builder's FileInfoModule plus seven use cases. Each use case is made the same way, as a
 * members injector over the AppComponent's BimRepository provider wrapped by its factory, so all
 * seven share one repository source. The presenter is scoped with DoubleCheck. The activity
 * injector receives both the presenter provider and the repository provider directly. The Builder
 * must be given a module and an AppComponent before build().
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ApproveTextUseCase;
import com.netease.bimdesk.domain.usecase.ApproveTextUseCase_Factory;
import com.netease.bimdesk.domain.usecase.ApproveTextUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.BimFileUseCase;
import com.netease.bimdesk.domain.usecase.BimFileUseCaseFactory;
import com.netease.bimdesk.domain.usecase.BimFileUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCaseFactory;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.DeleteDownloadedFileUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadedFileUseCaseFactory;
import com.netease.bimdesk.domain.usecase.DeleteDownloadedFileUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCase;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCaseFactory;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ProjectMemberInfoUseCase;
import com.netease.bimdesk.domain.usecase.ProjectMemberInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ProjectMemberInfoUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ResOnlineViewerUseCase;
import com.netease.bimdesk.domain.usecase.ResOnlineViewerUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ResOnlineViewerUseCaseMembersInjector;
import com.netease.bimdesk.ui.presenter.FileInfoPresenter;
import com.netease.bimdesk.ui.presenter.FileInfoPresenterFactory;
import com.netease.bimdesk.ui.presenter.FileInfoPresenter_MembersInjector;
import com.netease.bimdesk.ui.view.activity.FileInfoActivity;
import com.netease.bimdesk.ui.view.activity.FileInfoActivityMembersInjector;
import com.netease.bimdesk.ui.view.contract.DownloadTaskView;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerFileInfoComponent implements FileInfoComponent {
  private MembersInjector<FileInfoActivity> injector;

  /**
   * Wrapped in DoubleCheck during initialize, so repeated get() calls on one component return a
   * single presenter.
   */
  private Provider<FileInfoPresenter> fileInfoPresenterProvider;

  private MembersInjector<FileInfoPresenter> fileInfoPresenterMembersInjector;

  /**
   * Shared by all seven use-case injectors and by the activity injector. It holds no instance
   * itself and asks the AppComponent on each get().
   */
  private Provider<BimRepository> bimRepositoryProvider;

  /**
   * Derived from builder.module and passed as the first argument to the presenter injector.
   */
  private Provider<DownloadTaskView> downloadTaskViewProvider;

  private Provider<GetResourceDetailUseCase> getResourceDetailUseCaseProvider;

  private MembersInjector<GetResourceDetailUseCase> getResourceDetailUseCaseMembersInjector;

  private Provider<DeleteDownloadedFileUseCase> deleteDownloadedFileUseCaseProvider;

  private MembersInjector<DeleteDownloadedFileUseCase> deleteDownloadedFileUseCaseMembersInjector;

  private Provider<DeleteDownloadResUseCase> deleteDownloadResUseCaseProvider;

  private MembersInjector<DeleteDownloadResUseCase> deleteDownloadResUseCaseMembersInjector;

  private Provider<ApproveTextUseCase> approveTextUseCaseProvider;

  private MembersInjector<ApproveTextUseCase> approveTextUseCaseMembersInjector;

  private Provider<BimFileUseCase> bimFileUseCaseProvider;

  private MembersInjector<BimFileUseCase> bimFileUseCaseMembersInjector;

  private Provider<ProjectMemberInfoUseCase> projectMemberInfoUseCaseProvider;

  private MembersInjector<ProjectMemberInfoUseCase> projectMemberInfoUseCaseMembersInjector;

  private Provider<ResOnlineViewerUseCase> resOnlineViewerUseCaseProvider;

  private MembersInjector<ResOnlineViewerUseCase> resOnlineViewerUseCaseMembersInjector;

  private DaggerFileInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The module is not null here because build() checks it before construction.
    this.downloadTaskViewProvider =
        StateProviderFactory.create(builder.module);

    // Must be assigned before the use-case injectors below, since each create call reads this
    // field's value at that moment. A null result from bimRepository() throws NullPointerException
    // with the message below.
    this.bimRepositoryProvider =
        new Factory<BimRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each use case follows the same two steps: an injector over the repository provider, then a
    // factory over that injector. The injector field must therefore be set before its factory is
    // created.
    this.getResourceDetailUseCaseMembersInjector =
        GetResourceDetailUseCaseMembersInjector.create(bimRepositoryProvider);

    this.getResourceDetailUseCaseProvider =
        GetResourceDetailUseCaseFactory.create(getResourceDetailUseCaseMembersInjector);

    this.deleteDownloadedFileUseCaseMembersInjector =
        DeleteDownloadedFileUseCaseMembersInjector.create(bimRepositoryProvider);

    this.deleteDownloadedFileUseCaseProvider =
        DeleteDownloadedFileUseCaseFactory.create(deleteDownloadedFileUseCaseMembersInjector);

    this.deleteDownloadResUseCaseMembersInjector =
        DeleteDownloadResUseCaseMembersInjector.create(bimRepositoryProvider);

    this.deleteDownloadResUseCaseProvider =
        DeleteDownloadResUseCaseFactory.create(deleteDownloadResUseCaseMembersInjector);

    this.approveTextUseCaseMembersInjector =
        ApproveTextUseCase_MembersInjector.create(bimRepositoryProvider);

    this.approveTextUseCaseProvider =
        ApproveTextUseCase_Factory.create(approveTextUseCaseMembersInjector);

    this.bimFileUseCaseMembersInjector =
        BimFileUseCaseMembersInjector.create(bimRepositoryProvider);

    this.bimFileUseCaseProvider = BimFileUseCaseFactory.create(bimFileUseCaseMembersInjector);

    this.projectMemberInfoUseCaseMembersInjector =
        ProjectMemberInfoUseCaseMembersInjector.create(bimRepositoryProvider);

    this.projectMemberInfoUseCaseProvider =
        ProjectMemberInfoUseCaseFactory.create(projectMemberInfoUseCaseMembersInjector);

    this.resOnlineViewerUseCaseMembersInjector =
        ResOnlineViewerUseCaseMembersInjector.create(bimRepositoryProvider);

    this.resOnlineViewerUseCaseProvider =
        ResOnlineViewerUseCaseFactory.create(resOnlineViewerUseCaseMembersInjector);

    // The eight providers are positional: the view first, then the seven use cases in the order
    // they were built above. Each field is already assigned at this point, so none is captured as
    // null.
    this.fileInfoPresenterMembersInjector =
        FileInfoPresenter_MembersInjector.create(
            downloadTaskViewProvider,
            getResourceDetailUseCaseProvider,
            deleteDownloadedFileUseCaseProvider,
            deleteDownloadResUseCaseProvider,
            approveTextUseCaseProvider,
            bimFileUseCaseProvider,
            projectMemberInfoUseCaseProvider,
            resOnlineViewerUseCaseProvider);

    // DoubleCheck returns the presenter created on the first get() for every later call, so the
    // activity injector always hands out that one instance.
    this.fileInfoPresenterProvider =
        DoubleCheck.provider(FileInfoPresenterFactory.create(fileInfoPresenterMembersInjector));

    // Besides the presenter, the activity is given the repository provider itself. The repository
    // therefore reaches the activity both inside the use cases and directly.
    this.injector = FileInfoActivityMembersInjector.create(
            fileInfoPresenterProvider,
            bimRepositoryProvider);
  }

  @Override
  public void inject(FileInfoActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private FileInfoModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first and then appComponent. A missing one throws
     * IllegalStateException with its canonical name.
     */
    public FileInfoComponent build() {
      if (module == null) {
        throw new IllegalStateException(FileInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFileInfoComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, so build() only sees unset or valid
     * values.
     */
    public Builder module(FileInfoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same null rule as module(): null is rejected at once.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
