/*
 * Builds the object graph that fills an ArchiveConfirmDialog. The flow is: AppComponent
 * repositories, then seven use-case providers, then a PrjActionDialogPresenter provider, then the
 * dialog's members injector. Obtain a builder from builder(), set the AppComponent, call build(),
 * and then call inject for each dialog. initialize creates every provider once and in dependency
 * order; the fields keep them for as long as the component lives. The repository bridges do not
 * cache, so each get() goes back to AppComponent.
 */
package com.netease.bimdesk.ui.di;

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
import com.netease.bimdesk.ui.view.widget.dialog.ArchiveConfirmDialog;
import com.netease.bimdesk.ui.view.widget.dialog.ArchiveConfirmDialogMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Returned by build() as ArchiveConfirmDialogComponent. The concrete class is reached only through
 * builder().
 */
public final class DaggerDialogComponent implements ArchiveConfirmDialogComponent {
  /**
   * The DataRepository bridge. Six use-case injectors read from it.
   */
  private Provider<DataRepository> domainServiceProvider;
  private MembersInjector<ProjectMemberAssignUseCase> dialogDaoProvider;
  private Provider<ProjectMemberAssignUseCase> dialogDaoFactoryProvider;
  private MembersInjector<PrjStatusUseCase> dialogRepositoryProvider;
  private Provider<PrjStatusUseCase> dialogRepositoryFactoryProvider;
  private MembersInjector<ArchiveProjectUseCase> dialogApiProvider;
  private Provider<ArchiveProjectUseCase> dialogApiFactoryProvider;
  private MembersInjector<CheckProjectPermissionUseCase> dialogStoreProvider;
  private Provider<CheckProjectPermissionUseCase> dialogStoreFactoryProvider;
  private MembersInjector<ShowExamplePrjUseCase> dialogCacheProvider;
  private Provider<ShowExamplePrjUseCase> dialogCacheFactoryProvider;
  private Provider<BimRepository> dialogContextProvider;
  private MembersInjector<SaveStoreEventUseCase> dialogPresenterProvider;
  private Provider<SaveStoreEventUseCase> dialogPresenterFactoryProvider;
  private MembersInjector<UserIdsUseCase> dialogHelperProvider;
  private Provider<UserIdsUseCase> dialogHelperFactoryProvider;
  private MembersInjector<PrjActionDialogPresenter> dialogViewModelProvider;
  private Provider<PrjActionDialogPresenter> dialogViewModelFactoryProvider;
  /**
   * This is the final injector of the chain and the one that inject() delegates to.
   */
  private MembersInjector<ArchiveConfirmDialog> dialogMembersInjector;

  /**
   * Reachable only from build(), which has already rejected a missing AppComponent. The assert has
   * effect only with JVM assertions enabled.
   */
  private DaggerDialogComponent(DaggerDialogComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static DaggerDialogComponentBuilder builder() {  
    return new DaggerDialogComponentBuilder();
  }

  /**
   * Every create call takes the provider currently held in its argument field. Each assignment
   * must therefore come after the fields it passes along, or a factory would receive null. The
   * builder is read only during this method.
   */
  private void initialize(final DaggerDialogComponentBuilder builder) {  
    this.domainServiceProvider = new Factory<DataRepository>() {
      // Captured once, when the factory object is created, not on each get().
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DataRepository get() {  
        // Goes back to AppComponent on every get(). A null result throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(
            appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each use case is a two-step pair. The members injector wraps a repository provider, then the
    // factory wraps that injector, so the order within each pair is fixed.
    this.dialogDaoProvider =
        ProjectMemberAssignUseCaseMembersInjector.create(domainServiceProvider);
    this.dialogDaoFactoryProvider =
        ProjectMemberAssignUseCaseFactory.create(dialogDaoProvider);
    this.dialogRepositoryProvider =
        PrjStatusUseCaseMembersInjector.create(domainServiceProvider);
    this.dialogRepositoryFactoryProvider =
        PrjStatusUseCaseFactory.create(dialogRepositoryProvider);
    this.dialogApiProvider =
        ArchiveProjectUseCase_MembersInjector.create(domainServiceProvider);
    this.dialogApiFactoryProvider =
        ArchiveProjectUseCase_Factory.create(dialogApiProvider);
    this.dialogStoreProvider =
        CheckProjectPermissionUseCaseMembersInjector.create(domainServiceProvider);
    this.dialogStoreFactoryProvider =
        CheckProjectPermissionUseCaseFactory.create(dialogStoreProvider);
    this.dialogCacheProvider =
        ShowExamplePrjUseCase_MembersInjector.create(domainServiceProvider);
    this.dialogCacheFactoryProvider =
        ShowExamplePrjUseCase_Factory.create(dialogCacheProvider);
    // Only SaveStoreEventUseCase is fed the BimRepository; every other use case here gets the
    // DataRepository.
    this.dialogContextProvider = new Factory<BimRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BimRepository get() {  
        return Preconditions.checkNotNull(
            appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Injector and factory for SaveStoreEventUseCase, both built from the BimRepository bridge
    // just above.
    this.dialogPresenterProvider =
        SaveStoreEventUseCaseMembersInjector.create(dialogContextProvider);
    this.dialogPresenterFactoryProvider =
        SaveStoreEventUseCaseFactory.create(dialogPresenterProvider);
    this.dialogHelperProvider = UserIdsUseCaseMembersInjector.create(domainServiceProvider);
    this.dialogHelperFactoryProvider = UserIdsUseCaseFactory.create(dialogHelperProvider);
    // Seven providers go in by position and must match ComponentMembersInjector.create.
    // SaveStoreEventUseCase sits in sixth place and UserIdsUseCase in seventh.
    this.dialogViewModelProvider =
        ComponentMembersInjector.create(
            dialogDaoFactoryProvider,
            dialogRepositoryFactoryProvider,
            dialogApiFactoryProvider,
            dialogStoreFactoryProvider,
            dialogCacheFactoryProvider,
            dialogPresenterFactoryProvider,
            dialogHelperFactoryProvider);
    // Presenters for the dialog come through this factory, which wraps the presenter injector.
    this.dialogViewModelFactoryProvider =
        PrjActionDialogPresenter_Factory.create(dialogViewModelProvider);
    this.dialogMembersInjector =
        ArchiveConfirmDialogMembersInjector.create(dialogViewModelFactoryProvider);
  }

  @Override
  public void inject(ArchiveConfirmDialog dialog) {  
    // Only fills members; the caller constructs the dialog beforehand.
    dialogMembersInjector.injectMembers(dialog);
  }

  public static final class DaggerDialogComponentBuilder {
    private AppComponent appComponent;

    private DaggerDialogComponentBuilder() {  
    }

    public ArchiveConfirmDialogComponent build() {  
      // build() throws IllegalStateException when setAppComponent was skipped.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDialogComponent(this);
    }

    public DaggerDialogComponentBuilder setAppComponent(AppComponent appComponent) {  
      // A null argument throws NullPointerException immediately. A second call before build()
      // overrides the first.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
