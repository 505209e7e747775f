/*
 * Builds the graph that fills FirstActivity with a FirstEntryPresenter. AppInfoUseCase and
 * SaveAppInfoUseCase are built on the DataRepository. CheckAllDownloadFilesUseCase,
 * LoginUserUseCase, SaveSchemaPageUseCase and SchemaPageUseCase are built on the BimRepository.
 * All six use-case providers feed the presenter injector. The SaveSchemaPageUseCase provider is
 * shared, going both to SchemaPageUseCase and to the presenter. Callers set the AppComponent on
 * the builder, call build(), then inject.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.repository.DataRepository;
import com.netease.bimdesk.domain.usecase.AppInfoUseCase;
import com.netease.bimdesk.domain.usecase.SaveAppInfoUseCase;
import com.netease.bimdesk.domain.usecase.SaveAppInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.SaveAppInfoUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.AppInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.AppInfoUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.CheckAllDownloadFilesUseCase;
import com.netease.bimdesk.domain.usecase.CheckAllDownloadFilesUseCase_Factory;
import com.netease.bimdesk.domain.usecase.CheckAllDownloadFilesUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase_Factory;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.SchemaPageUseCase;
import com.netease.bimdesk.domain.usecase.SaveSchemaPageUseCase;
import com.netease.bimdesk.domain.usecase.SaveSchemaPageUseCaseFactory;
import com.netease.bimdesk.domain.usecase.SaveSchemaPageUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.SchemaPageUseCaseFactory;
import com.netease.bimdesk.domain.usecase.SchemaPageUseCaseMembersInjector;
import com.netease.bimdesk.ui.di2.AppComponent;
import com.netease.bimdesk.ui.presenter.impl.FirstEntryPresenter;
import com.netease.bimdesk.ui.presenter.impl.FirstEntryPresenter_Factory;
import com.netease.bimdesk.ui.presenter.impl.FirstEntryPresenter_MembersInjector;
import com.netease.bimdesk.ui.view.activity.FirstActivity;
import com.netease.bimdesk.ui.view.activity.FirstActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Returned from build() as FirstActivityComponent.
 */
public final class DaggerFirstActivityComponent implements FirstActivityComponent {
  /**
   * Feeds exactly two injectors: those of AppInfoUseCase and SaveAppInfoUseCase.
   */
  private Provider<DataRepository> firstDomainServiceProvider;
  private MembersInjector<AppInfoUseCase> firstRepositoryProvider;
  private Provider<AppInfoUseCase> firstRepositoryFactoryProvider;
  private MembersInjector<SaveAppInfoUseCase> firstApiProvider;
  private Provider<SaveAppInfoUseCase> firstApiFactoryProvider;
  /**
   * Feeds four injectors: CheckAllDownloadFilesUseCase, LoginUserUseCase, SaveSchemaPageUseCase
   * and SchemaPageUseCase.
   */
  private Provider<BimRepository> firstContextProvider;
  private MembersInjector<CheckAllDownloadFilesUseCase> firstPresenterProvider;
  private Provider<CheckAllDownloadFilesUseCase> firstPresenterFactoryProvider;
  private MembersInjector<LoginUserUseCase> firstViewProvider;
  private Provider<LoginUserUseCase> firstViewFactoryProvider;
  /**
   * This factory is read twice, by the SchemaPageUseCase injector and by the presenter injector.
   */
  private MembersInjector<SaveSchemaPageUseCase> firstStoreProvider;
  private Provider<SaveSchemaPageUseCase> firstStoreFactoryProvider;
  private MembersInjector<SchemaPageUseCase> firstCacheProvider;
  private Provider<SchemaPageUseCase> firstCacheFactoryProvider;
  private MembersInjector<FirstEntryPresenter> firstHelperProvider;
  private Provider<FirstEntryPresenter> firstHelperFactoryProvider;
  private MembersInjector<FirstActivity> firstActivityMembersInjector;

  /**
   * Constructed only by build(), after the AppComponent check. The assert runs only with JVM
   * assertions enabled.
   */
  private DaggerFirstActivityComponent(DaggerFirstActivityComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static DaggerFirstActivityComponentBuilder builder() {  
    return new DaggerFirstActivityComponentBuilder();
  }

  /**
   * Order follows dependencies, because each create call takes the field's current value. In
   * particular, SaveSchemaPageUseCase must be assigned before SchemaPageUseCase.
   */
  private void initialize(final DaggerFirstActivityComponentBuilder builder) {  
    this.firstDomainServiceProvider = new Factory<DataRepository>() {
      // Copied from the builder when this factory is created. Later setter calls on the builder do
      // not reach it.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DataRepository get() {  
        // Asks AppComponent on every get() and turns a null result into NullPointerException with
        // this message.
        return Preconditions.checkNotNull(
            appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each use case is an injector built on a repository provider, then a factory built on that
    // injector, so the pair order cannot be swapped.
    this.firstRepositoryProvider =
        AppInfoUseCaseMembersInjector.create(firstDomainServiceProvider);
    this.firstRepositoryFactoryProvider =
        AppInfoUseCaseFactory.create(firstRepositoryProvider);
    this.firstApiProvider =
        SaveAppInfoUseCaseMembersInjector.create(firstDomainServiceProvider);
    this.firstApiFactoryProvider =
        SaveAppInfoUseCaseFactory.create(firstApiProvider);
    // Must be assigned before the four BimRepository use cases that follow, because each of their
    // injectors takes this provider.
    this.firstContextProvider = new Factory<BimRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BimRepository get() {  
        return Preconditions.checkNotNull(
            appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This pair and the next do not depend on each other, only on firstContextProvider.
    this.firstPresenterProvider =
        CheckAllDownloadFilesUseCase_MembersInjector.create(firstContextProvider);
    this.firstPresenterFactoryProvider =
        CheckAllDownloadFilesUseCase_Factory.create(firstPresenterProvider);
    this.firstViewProvider = LoginUserUseCase_MembersInjector.create(firstContextProvider);
    this.firstViewFactoryProvider = LoginUserUseCase_Factory.create(firstViewProvider);
    this.firstStoreProvider =
        SaveSchemaPageUseCaseMembersInjector.create(firstContextProvider);
    this.firstStoreFactoryProvider =
        SaveSchemaPageUseCaseFactory.create(firstStoreProvider);
    // SchemaPageUseCase needs the repository plus a SaveSchemaPageUseCase provider, so it must come
    // after both.
    this.firstCacheProvider =
        SchemaPageUseCaseMembersInjector.create(
            firstContextProvider, firstStoreFactoryProvider);
    this.firstCacheFactoryProvider =
        SchemaPageUseCaseFactory.create(firstCacheProvider);
    // Positional arguments. SaveSchemaPageUseCase is passed here directly as well, in the last slot
    // after SchemaPageUseCase. Keep this order matched to the injector's create signature.
    this.firstHelperProvider =
        FirstEntryPresenter_MembersInjector.create(
            firstRepositoryFactoryProvider,
            firstApiFactoryProvider,
            firstPresenterFactoryProvider,
            firstViewFactoryProvider,
            firstCacheFactoryProvider,
            firstStoreFactoryProvider);
    // Wraps the presenter injector. The activity receives its presenter through this factory.
    this.firstHelperFactoryProvider =
        FirstEntryPresenter_Factory.create(firstHelperProvider);
    // Last assignment. It needs firstHelperFactoryProvider, which in turn needs all six use-case
    // factories.
    this.firstActivityMembersInjector =
        FirstActivityMembersInjector.create(firstHelperFactoryProvider);
  }

  @Override
  public void inject(FirstActivity activity) {  
    // Fills the activity's members. The activity must already be constructed.
    firstActivityMembersInjector.injectMembers(activity);
  }

  public static final class DaggerFirstActivityComponentBuilder {
    private AppComponent appComponent;

    private DaggerFirstActivityComponentBuilder() {  
    }

    public FirstActivityComponent build() {  
      // Without setAppComponent, build() throws IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFirstActivityComponent(this);
    }

    @Deprecated
    public DaggerFirstActivityComponentBuilder setFirstActivityModule(FirstActivityModule firstActivityModule) {  
      Preconditions.checkNotNull(firstActivityModule);
      return this;
    }

    public DaggerFirstActivityComponentBuilder setAppComponent(AppComponent appComponent) {  
      // Throws NullPointerException on null. A repeated call before build() replaces the value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
