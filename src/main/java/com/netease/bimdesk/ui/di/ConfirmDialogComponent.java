/*
 * Fills a QuitPrjConfirmDialog with a PrjActionDialogPresenter. Two repositories fetched from
 * AppComponent feed seven use-case providers, and those feed the presenter provider that the
 * dialog's members injector reads. The Builder must be given an AppComponent before build(). The
 * private constructor then runs initialize once, which assigns every field in dependency order.
 * After that, inject only reads those fields, so it can be called for each new dialog.
 */
package com.netease.bimdesk.ui.di;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.repository.DataRepository;
import com.netease.bimdesk.domain.usecase.CheckProjectPermissionUseCase;
import com.netease.bimdesk.domain.usecase.CheckProjectPermissionUseCaseFactory;
import com.netease.bimdesk.domain.usecase.CheckProjectPermissionUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.PrjStatusUseCase;
import com.netease.bimdesk.domain.usecase.PrjStatusUseCaseFactory;
import com.netease.bimdesk.domain.usecase.PrjStatusUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ProjectMemberAssignUseCase;
import com.netease.bimdesk.domain.usecase.ProjectMemberAssignUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ProjectMemberAssignUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ArchiveProjectUseCase;
import com.netease.bimdesk.domain.usecase.ArchiveProjectUseCase_Factory;
import com.netease.bimdesk.domain.usecase.ArchiveProjectUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.ShowExamplePrjUseCase;
import com.netease.bimdesk.domain.usecase.ShowExamplePrjUseCase_Factory;
import com.netease.bimdesk.domain.usecase.ShowExamplePrjUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCase;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCaseFactory;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.UserIdsUseCase;
import com.netease.bimdesk.domain.usecase.UserIdsUseCaseFactory;
import com.netease.bimdesk.domain.usecase.UserIdsUseCaseMembersInjector;
import com.netease.bimdesk.ui.di2.AppComponent;
import com.netease.bimdesk.ui.presenter.impl.ComponentMembersInjector;
import com.netease.bimdesk.ui.presenter.impl.PrjActionDialogPresenter;
import com.netease.bimdesk.ui.presenter.impl.PrjActionDialogPresenter_Factory;
import com.netease.bimdesk.ui.view.widget.dialog.QuitPrjConfirmDialog;
import com.netease.bimdesk.ui.view.widget.dialog.QuitPrjConfirmDialogMembersInjector;
import javax.inject.Provider;

/**
 * Instances come only from Builder.build(), since the constructor is private.
 */
public final class ConfirmDialogComponent implements QuitPrjConfirmDialogComponent {
  /**
   * Backs six of the seven use cases (all but SaveStoreEventUseCase). It holds no repository
   * itself; each get() asks AppComponent again.
   */
  private Provider<DataRepository> dialogRepositoryProvider;
  private MembersInjector<ProjectMemberAssignUseCase>
      projectMemberAssignMembersInjector;
  private Provider<ProjectMemberAssignUseCase> projectMemberAssignProvider;
  private MembersInjector<PrjStatusUseCase> prjStatusMembersInjector;
  private Provider<PrjStatusUseCase> prjStatusProvider;
  private MembersInjector<ArchiveProjectUseCase>
      projectStatusUseCase2MembersInjector;
  private Provider<ArchiveProjectUseCase> projectStatusUseCase2Provider;
  private MembersInjector<CheckProjectPermissionUseCase>
      checkProjectPermissionMembersInjector;
  private Provider<CheckProjectPermissionUseCase> checkProjectPermissionProvider;
  private MembersInjector<ShowExamplePrjUseCase> showExamplePrjMembersInjector;
  private Provider<ShowExamplePrjUseCase> showExamplePrjProvider;
  private Provider<BimRepository> bimRepositoryProvider;
  private MembersInjector<SaveStoreEventUseCase> storeEventMembersInjector;
  private Provider<SaveStoreEventUseCase> storeEventProvider;
  private MembersInjector<UserIdsUseCase> userIdsMembersInjector;
  private Provider<UserIdsUseCase> userIdsProvider;
  private MembersInjector<PrjActionDialogPresenter>
      prjActionDialogPresenterMembersInjector;
  /**
   * Read by the dialog's members injector during each inject call, not when the component is
   * built.
   */
  private Provider<PrjActionDialogPresenter> prjActionDialogPresenterProvider;
  private MembersInjector<QuitPrjConfirmDialog> quitPrjConfirmDialogMembersInjector;

  /**
   * The assert runs only with JVM assertions enabled. Only build() calls this constructor, always
   * passing its own Builder.
   */
  private ConfirmDialogComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component. Each create call receives the current value of the fields it depends
   * on. Moving a line above the line that assigns its input would hand it a field that is still
   * null.
   */
  private void initialize(final Builder builder) {

    this.dialogRepositoryProvider =
        new Factory<DataRepository>() {
          // Copied from the Builder when initialize creates this factory. Calling
          // appComponent(...) on the same Builder after build() therefore does not change this
          // component.
          private final AppComponent appComponent = builder.appComponent;

          // Fetches the repository on every call. A null result becomes a NullPointerException
          // with the message below, instead of being handed to a use case.
          @Override
          public DataRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each use case is wired in two steps: a members injector bound to a repository provider, then
    // a factory that is given that injector.
    this.projectMemberAssignMembersInjector =
        ProjectMemberAssignUseCaseMembersInjector.create(dialogRepositoryProvider);

    this.projectMemberAssignProvider =
        ProjectMemberAssignUseCaseFactory.create(projectMemberAssignMembersInjector);

    this.prjStatusMembersInjector =
        PrjStatusUseCaseMembersInjector.create(dialogRepositoryProvider);

    this.prjStatusProvider = PrjStatusUseCaseFactory.create(prjStatusMembersInjector);

    this.projectStatusUseCase2MembersInjector =
        ArchiveProjectUseCase_MembersInjector.create(dialogRepositoryProvider);

    this.projectStatusUseCase2Provider =
        ArchiveProjectUseCase_Factory.create(projectStatusUseCase2MembersInjector);

    this.checkProjectPermissionMembersInjector =
        CheckProjectPermissionUseCaseMembersInjector.create(dialogRepositoryProvider);

    this.checkProjectPermissionProvider =
        CheckProjectPermissionUseCaseFactory.create(checkProjectPermissionMembersInjector);

    this.showExamplePrjMembersInjector =
        ShowExamplePrjUseCase_MembersInjector.create(dialogRepositoryProvider);

    this.showExamplePrjProvider = ShowExamplePrjUseCase_Factory.create(showExamplePrjMembersInjector);

    // SaveStoreEventUseCase is the only use case here on BimRepository. The others take
    // DataRepository.
    this.bimRepositoryProvider =
        new Factory<BimRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.storeEventMembersInjector = SaveStoreEventUseCaseMembersInjector.create(bimRepositoryProvider);

    this.storeEventProvider = SaveStoreEventUseCaseFactory.create(storeEventMembersInjector);

    this.userIdsMembersInjector = UserIdsUseCaseMembersInjector.create(dialogRepositoryProvider);

    this.userIdsProvider = UserIdsUseCaseFactory.create(userIdsMembersInjector);

    // The arguments are positional, in this order: member assignment, PrjStatusUseCase,
    // ArchiveProjectUseCase, permission check, example project, store event, user ids. Keep this
    // order when adding or removing a provider.
    this.prjActionDialogPresenterMembersInjector =
        ComponentMembersInjector.create(
            projectMemberAssignProvider,
            prjStatusProvider,
            projectStatusUseCase2Provider,
            checkProjectPermissionProvider,
            showExamplePrjProvider,
            storeEventProvider,
            userIdsProvider);

    // Not wrapped by DoubleCheck.provider, unlike the presenter providers in
    // DaggerInviteMemberComponent and DaggerProjectNoticeComponent.
    this.prjActionDialogPresenterProvider =
        PrjActionDialogPresenter_Factory.create(prjActionDialogPresenterMembersInjector);

    // Must come last because it needs the presenter provider assigned just above.
    this.quitPrjConfirmDialogMembersInjector =
        QuitPrjConfirmDialogMembersInjector.create(prjActionDialogPresenterProvider);
  }

  /**
   * Applies the injector built in initialize to a dialog that already exists. Repeated calls reuse
   * the same providers.
   */
  @Override
  public void inject(QuitPrjConfirmDialog quitPrjConfirmDialog) {
    quitPrjConfirmDialogMembersInjector.injectMembers(quitPrjConfirmDialog);
  }

  /**
   * Holds the one required dependency. build() may be called more than once, and each call creates
   * a separate component with its own providers.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming AppComponent when appComponent(...) was never
     * called. For example, builder().build() throws here.
     */
    public QuitPrjConfirmDialogComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ConfirmDialogComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull, so the only way to reach build() without a value
     * is to skip this call. Returns this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
