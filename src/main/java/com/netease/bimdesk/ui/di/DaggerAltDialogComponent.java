/*
 * Builds the object graph that fills a DeleteConfirmDialog. Two repositories come from a parent
 * AppComponent and feed seven use-case providers; those feed a PrjActionDialogPresenter provider,
 * which feeds the dialog's members injector. Callers obtain a builder through builder(), must call
 * setAppComponent before build(), and then call inject once per dialog. initialize wires every
 * provider once, in dependency order, and the fields hold them for the life of the component. The
 * two repository bridges keep nothing between calls: each get() asks AppComponent again.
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
import com.netease.bimdesk.ui.view.widget.dialog.DeleteConfirmDialog;
import com.netease.bimdesk.ui.view.widget.dialog.DeleteConfirmDialogMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Callers see this type only as DialogProvider; the concrete class matters only for builder().
 */
public final class DaggerAltDialogComponent implements DialogProvider {
  /**
   * Feeds six of the seven use-case injectors. Each get() forwards to
   * AppComponent.dataRepository().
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
  private MembersInjector<DeleteConfirmDialog> altDialogMembersInjector;

  /**
   * Private, so an instance can only come from build(), which has already checked that
   * appComponent is set. The assert is active only when JVM assertions are enabled.
   */
  private DaggerAltDialogComponent(DaggerAltDialogComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static DaggerAltDialogComponentBuilder builder() {  
    return new DaggerAltDialogComponentBuilder();
  }

  /**
   * Each create call captures the provider objects it is handed at that moment, so a field must be
   * assigned after every field it consumes. Moving a line earlier would hand a null provider to a
   * factory. After this runs the builder is no longer consulted, so later setter calls on it do
   * not affect this component.
   */
  private void initialize(final DaggerAltDialogComponentBuilder builder) {  
    this.domainServiceProvider = new Factory<DataRepository>() {
      // Copied when the factory object is created, so the provider keeps the AppComponent that was
      // set before build().
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DataRepository get() {  
        // Asks AppComponent again on every get(). A null result becomes a NullPointerException
        // with this message instead of a null reaching a use case.
        return Preconditions.checkNotNull(
            appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Every use case is wired as a pair: the members injector takes the repository provider, and
    // the factory takes that injector. For that reason each factory line must follow its injector
    // line.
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
    // BimRepository bridge. SaveStoreEventUseCase is its only consumer here.
    this.dialogContextProvider = new Factory<BimRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BimRepository get() {  
        return Preconditions.checkNotNull(
            appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.dialogPresenterProvider =
        SaveStoreEventUseCaseMembersInjector.create(dialogContextProvider);
    this.dialogPresenterFactoryProvider =
        SaveStoreEventUseCaseFactory.create(dialogPresenterProvider);
    this.dialogHelperProvider = UserIdsUseCaseMembersInjector.create(domainServiceProvider);
    this.dialogHelperFactoryProvider = UserIdsUseCaseFactory.create(dialogHelperProvider);
    // Arguments are positional and must stay in the order that ComponentMembersInjector.create
    // declares: seven use-case providers, with SaveStoreEventUseCase sixth and UserIdsUseCase
    // last.
    this.dialogViewModelProvider =
        ComponentMembersInjector.create(
            dialogDaoFactoryProvider,
            dialogRepositoryFactoryProvider,
            dialogApiFactoryProvider,
            dialogStoreFactoryProvider,
            dialogCacheFactoryProvider,
            dialogPresenterFactoryProvider,
            dialogHelperFactoryProvider);
    this.dialogViewModelFactoryProvider =
        PrjActionDialogPresenter_Factory.create(dialogViewModelProvider);
    // This is the last link of the chain and the only injector that inject() uses.
    this.altDialogMembersInjector =
        DeleteConfirmDialogMembersInjector.create(dialogViewModelFactoryProvider);
  }

  @Override
  public void inject(DeleteConfirmDialog deleteConfirmDialog) {  
    // Fills the injectable members of a dialog that the caller has already constructed; this
    // component never creates dialogs itself.
    altDialogMembersInjector.injectMembers(deleteConfirmDialog);
  }

  public static final class DaggerAltDialogComponentBuilder {
    private AppComponent appComponent;

    private DaggerAltDialogComponentBuilder() {  
    }

    public DialogProvider build() {  
      // Without setAppComponent, build() throws IllegalStateException, so no component can exist
      // without its repository source.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAltDialogComponent(this);
    }

    public DaggerAltDialogComponentBuilder setAppComponent(AppComponent appComponent) {  
      // A null argument fails here with NullPointerException. Calling the setter again before
      // build() replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
