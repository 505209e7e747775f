/*
 * Fills a PrjPassConfirmDialog with a PrjActionDialogPresenter. A DataRepository and a
 * BimRepository taken from AppComponent back seven use-case providers, which the presenter
 * provider combines, and the dialog's members injector reads that provider on inject. The Builder
 * needs only an AppComponent. initialize assigns every field once, in dependency order. inject
 * then reuses those fields for any number of dialogs.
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
import com.netease.bimdesk.ui.view.widget.dialog.PrjPassConfirmDialog;
import com.netease.bimdesk.ui.view.widget.dialog.PrjPassConfirmDialogMembersInjector;
import javax.inject.Provider;

/**
 * The private constructor means instances exist only through Builder.build().
 */
public final class DaggerSelectDialogComponent implements SelectDialogComponent {
  /**
   * Despite its name, this supplies DataRepository, to six of the seven use cases. Each get()
   * fetches anew from AppComponent.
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
   * Not wrapped in DoubleCheck, so this component adds no caching of the presenter.
   */
  private Provider<PrjActionDialogPresenter> prjActionDialogPresenterProvider;
  private MembersInjector<PrjPassConfirmDialog> prjPassConfirmDialogMembersInjector;

  /**
   * The assert is checked only when JVM assertions are on. build() never passes null.
   */
  private DaggerSelectDialogComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call takes the current value of fields assigned above it. Moving a step ahead of
   * its input would pass a field that is still null.
   */
  private void initialize(final Builder builder) {

    this.dialogRepositoryProvider =
        new Factory<DataRepository>() {
          // Copied from the Builder as initialize runs, so later setter calls on that Builder do
          // not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          // Every call goes back to AppComponent. A null result throws NullPointerException with
          // the message below.
          @Override
          public DataRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each use case pairs a members injector bound to a repository provider with a factory that
    // receives that injector.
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

    // Only SaveStoreEventUseCase uses BimRepository. All other use cases here take the DataRepository
    // provider.
    this.bimRepositoryProvider =
        new Factory<BimRepository>() {
          // Captured once here, like the DataRepository factory above.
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

    // The seven arguments are positional: member assignment, PrjStatusUseCase,
    // ArchiveProjectUseCase, permission check, example project, store event, user ids. The order
    // must be preserved.
    this.prjActionDialogPresenterMembersInjector =
        ComponentMembersInjector.create(
            projectMemberAssignProvider,
            prjStatusProvider,
            projectStatusUseCase2Provider,
            checkProjectPermissionProvider,
            showExamplePrjProvider,
            storeEventProvider,
            userIdsProvider);

    this.prjActionDialogPresenterProvider =
        PrjActionDialogPresenter_Factory.create(prjActionDialogPresenterMembersInjector);

    // Assigned last because it depends on the presenter provider directly above.
    this.prjPassConfirmDialogMembersInjector =
        PrjPassConfirmDialogMembersInjector.create(prjActionDialogPresenterProvider);
  }

  /**
   * The dialog must already exist. Each call reuses the providers built in initialize.
   */
  @Override
  public void inject(PrjPassConfirmDialog prjPassConfirmDialog) {
    prjPassConfirmDialogMembersInjector.injectMembers(prjPassConfirmDialog);
  }

  /**
   * AppComponent is the only input. Each build() call creates an independent component.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming AppComponent when appComponent(...) was never called, as
     * in builder().build().
     */
    public SelectDialogComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectDialogComponent(this);
    }

    /**
     * Null is rejected at once by checkNotNull. Returns this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
