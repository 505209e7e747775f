/*
 * Fills a HideConfirmDialog with a PrjActionDialogPresenter. Two repositories from AppComponent
 * feed seven use-case providers, the presenter provider draws on all seven, and the dialog's
 * members injector reads the presenter provider. The Builder must receive an AppComponent before
 * build(). initialize then assigns each field once, in dependency order. inject only reads those
 * fields, so one component can serve many dialogs.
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
import com.netease.bimdesk.ui.view.widget.dialog.HideConfirmDialog;
import com.netease.bimdesk.ui.view.widget.dialog.HideConfirmDialogMembersInjector;
import javax.inject.Provider;

/**
 * Reachable only via Builder.build(), because the constructor is private.
 */
public final class MemberDialogComponent implements HideConfirmDialogComponent {
  /**
   * Supplies DataRepository to six of the seven use cases, fetching it from AppComponent on each
   * get().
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
   * Consumed by hideConfirmDialogMembersInjector during each inject call.
   */
  private Provider<PrjActionDialogPresenter> prjActionDialogPresenterProvider;
  private MembersInjector<HideConfirmDialog> hideConfirmDialogMembersInjector;

  /**
   * The assert is active only with JVM assertions enabled. The sole caller, build(), passes its
   * own Builder.
   */
  private MemberDialogComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component. Each create call reads fields assigned before it, so reordering would
   * feed a null field into a later step.
   */
  private void initialize(final Builder builder) {

    this.dialogRepositoryProvider =
        new Factory<DataRepository>() {
          // Copied from the Builder when this factory is created, so setter calls after build()
          // are not seen here.
          private final AppComponent appComponent = builder.appComponent;

          // Re-fetches the repository on every call and turns a null result into a
          // NullPointerException carrying the message below.
          @Override
          public DataRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each use case is wired as a members injector over a repository provider, followed by a
    // factory given that injector.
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

    // Only SaveStoreEventUseCase is built on BimRepository. Every other use case in this component
    // takes the DataRepository provider.
    this.bimRepositoryProvider =
        new Factory<BimRepository>() {
          // Captures the same AppComponent as the DataRepository factory above.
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
    // order when the list changes.
    this.prjActionDialogPresenterMembersInjector =
        ComponentMembersInjector.create(
            projectMemberAssignProvider,
            prjStatusProvider,
            projectStatusUseCase2Provider,
            checkProjectPermissionProvider,
            showExamplePrjProvider,
            storeEventProvider,
            userIdsProvider);

    // Unlike the presenters in DaggerInviteMemberComponent and DaggerProjectNoticeComponent, this provider
    // is not wrapped by DoubleCheck.provider.
    this.prjActionDialogPresenterProvider =
        PrjActionDialogPresenter_Factory.create(prjActionDialogPresenterMembersInjector);

    // Built last since it takes the presenter provider assigned above.
    this.hideConfirmDialogMembersInjector =
        HideConfirmDialogMembersInjector.create(prjActionDialogPresenterProvider);
  }

  /**
   * Call with an already created dialog. Later calls reuse the same providers.
   */
  @Override
  public void inject(HideConfirmDialog hideConfirmDialog) {
    hideConfirmDialogMembersInjector.injectMembers(hideConfirmDialog);
  }

  /**
   * Requires only AppComponent. Calling build() again yields a separate component with separate
   * providers.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * builder().build() without appComponent(...) throws IllegalStateException naming
     * AppComponent.
     */
    public HideConfirmDialogComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MemberDialogComponent(this);
    }

    /**
     * checkNotNull rejects null here, before build(). Returns this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
