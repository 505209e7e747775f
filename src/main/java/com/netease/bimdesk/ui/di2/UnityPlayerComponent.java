/*
 * Wires the object graph for UnityPlayerActivity. initialize builds providers from two
 * repositories exposed by an AppComponent and a view from the activity module. Fifteen of those
 * providers feed the FileViewPresenter members injector, and the last step builds the injector
 * that inject() runs on the activity. Every field is assigned once, during construction, in an
 * order where each provider exists before anything that takes it. The Builder must receive both
 * the AppComponent and the UnityPlayerActivityModule before build(). Only the view and the
 * presenter are wrapped in DoubleCheck here.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.data.executor.DefaultThreadPool;
import com.netease.bimdesk.data.executor.PoolProvider;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.repository.DataRepository;
import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCase;
import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCaseFactory;
import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.AutoViewCachePathUseCase;
import com.netease.bimdesk.domain.usecase.AutoViewCachePathUseCaseFactory;
import com.netease.bimdesk.domain.usecase.AutoViewCachePathUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.CacheUnityUserViewUseCase;
import com.netease.bimdesk.domain.usecase.CacheUnityUserViewUseCaseFactory;
import com.netease.bimdesk.domain.usecase.CacheUnityUserViewUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.CheckUserRightUseCase;
import com.netease.bimdesk.domain.usecase.CheckUserRightUseCaseFactory;
import com.netease.bimdesk.domain.usecase.CheckUserRightUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.CountUseCase;
import com.netease.bimdesk.domain.usecase.CountUseCaseFactory;
import com.netease.bimdesk.domain.usecase.CountUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCaseFactory;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.DownloadResFileInfoUseCase;
import com.netease.bimdesk.domain.usecase.DownloadResFileInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.DownloadResFileInfoUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.LabelListUseCase;
import com.netease.bimdesk.domain.usecase.LabelListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.LabelListUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase_Factory;
import com.netease.bimdesk.domain.usecase.ProjectBeanFactory;
import com.netease.bimdesk.domain.usecase.ProjectBeanMembersInjector;
import com.netease.bimdesk.domain.usecase.ProjectStatusUseCase;
import com.netease.bimdesk.domain.usecase.ProjectStatusUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ProjectStatusUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ResourceOperationTask;
import com.netease.bimdesk.domain.usecase.ResourceStateUseCase;
import com.netease.bimdesk.domain.usecase.ResourceStateUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ResourceStateUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase_Factory;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase_MembersInjector;
import com.netease.bimdesk.ui.presenter.FileViewPresenter;
import com.netease.bimdesk.ui.presenter.FileViewPresenterFactory;
import com.netease.bimdesk.ui.presenter.ModelPresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.UnityPlayerActivity;
import com.netease.bimdesk.ui.view.activity.UnityPlayerActivityMembersInjector;
import com.netease.bimdesk.ui.view.contract.LabelMarkView;

/**
 * Instances come only from Builder.build(), because the constructor is private.
 */
public final class UnityPlayerComponent implements UnityPlayerActivityComponent {
  /**
   * Supplies DataRepository from the AppComponent and feeds only the two view-cache use cases;
   * every other use case here draws on appProvider.
   */
  private javax.inject.Provider<DataRepository> dataRepositoryProvider;

  private dagger.MembersInjector<AutoViewCachePathUseCase> autoViewCachePathUseCaseInjector;

  private javax.inject.Provider<AutoViewCachePathUseCase> autoViewCachePathUseCaseProvider;

  private dagger.MembersInjector<CacheUnityUserViewUseCase> cacheUnityUserViewUseCaseInjector;

  private javax.inject.Provider<CacheUnityUserViewUseCase> cacheUnityUserViewUseCaseProvider;

  /**
   * Fills a FileViewPresenter's fields from fifteen providers and is reached only through
   * fileViewPresenterProvider.
   */
  private dagger.MembersInjector<FileViewPresenter> fileViewPresenterInjector;

  private javax.inject.Provider<FileViewPresenter> fileViewPresenterProvider;

  /**
   * Supplies the DefaultThreadPool that the activity injector receives alongside the presenter
   * provider.
   */
  private javax.inject.Provider<DefaultThreadPool> dataProvider;

  /**
   * Members injector that inject() runs on each activity; it takes the presenter and thread pool
   * providers.
   */
  private dagger.MembersInjector<UnityPlayerActivity> unityActivityLazy;

  /**
   * Supplies BimRepository to eleven use-case injectors and is also passed directly to the
   * presenter injector.
   */
  private javax.inject.Provider<BimRepository> appProvider;

  private dagger.MembersInjector<DeleteDownloadResUseCase> deleteDownloadResUseCaseInjector;

  private javax.inject.Provider<DeleteDownloadResUseCase> deleteDownloadResUseCaseProvider;

  /**
   * Holds the view obtained from the activity module; DoubleCheck makes the module method run at
   * most once per component.
   */
  private javax.inject.Provider<LabelMarkView> labelMarkViewProvider;

  private dagger.MembersInjector<CountUseCase> countUseCaseInjector;

  private javax.inject.Provider<CountUseCase> countUseCaseProvider;

  private dagger.MembersInjector<LabelListUseCase> labelListUseCaseInjector;

  private javax.inject.Provider<LabelListUseCase> labelListUseCaseProvider;

  private dagger.MembersInjector<ResourceOperationTask> resourceOperationTaskInjector;

  private javax.inject.Provider<ResourceOperationTask> resourceOperationTaskProvider;

  private dagger.MembersInjector<DownloadResFileInfoUseCase> downloadResFileInfoUseCaseInjector;

  private javax.inject.Provider<DownloadResFileInfoUseCase> downloadResFileInfoUseCaseProvider;

  private dagger.MembersInjector<CheckUserRightUseCase> checkUserRightUseCaseInjector;

  private javax.inject.Provider<CheckUserRightUseCase> checkUserRightUseCaseProvider;

  private dagger.MembersInjector<ProjectStatusUseCase> projectStatusUseCaseInjector;

  private javax.inject.Provider<ProjectStatusUseCase> projectStatusUseCaseProvider;

  private dagger.MembersInjector<AccessTokenResourcesUseCase> accessTokenResourcesUseCaseInjector;

  private javax.inject.Provider<AccessTokenResourcesUseCase> accessTokenResourcesUseCaseProvider;

  private dagger.MembersInjector<LoginUserUseCase> loginUserUseCaseInjector;

  private javax.inject.Provider<LoginUserUseCase> loginUserUseCaseProvider;

  private dagger.MembersInjector<ResourceStateUseCase> resourceStateUseCaseInjector;

  private javax.inject.Provider<ResourceStateUseCase> resourceStateUseCaseProvider;

  private dagger.MembersInjector<StoreEventUseCase> storeEventUseCaseInjector;

  private javax.inject.Provider<StoreEventUseCase> storeEventUseCaseProvider;

  /**
   * Private so that construction goes through build(), which has already checked both inputs; the
   * assert is evaluated only when the JVM runs with assertions enabled.
   */
  private UnityPlayerComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order is dependency order, because each create call captures the current field
   * values and a provider used before its own assignment would be passed as null. For example,
   * appProvider is set first because the eleven use-case injectors below read it, and
   * fileViewPresenterInjector comes after all fifteen providers it takes.
   */
  private void initialize(final Builder builder) {
    // The AppComponent is captured from the builder when this factory is created, and each get()
    // calls bimRepository() again with no caching. A null result throws NullPointerException with
    // the given message instead of reaching a use case.
    this.appProvider = new dagger.internal.Factory<BimRepository>(){
      private final AppComponent appComponent = builder.appModule;
  
      @Override public BimRepository get() {
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }
    ;
    // Each use case gets a pair: a members injector over appProvider, then a factory given that
    // injector. The injector line must come first or the factory would receive null.
    this.deleteDownloadResUseCaseInjector = 
        DeleteDownloadResUseCaseMembersInjector.create(appProvider);
    this.deleteDownloadResUseCaseProvider = DeleteDownloadResUseCaseFactory.create(deleteDownloadResUseCaseInjector);
    // builder.componentModule is non-null here because build() rejects a missing module.
    this.labelMarkViewProvider = dagger.internal.DoubleCheck.provider(ProvideUnityPlayerPresenterFactory
        .create(builder.componentModule));
    this.countUseCaseInjector = 
        CountUseCaseMembersInjector.create(appProvider);
    this.countUseCaseProvider = CountUseCaseFactory.create(countUseCaseInjector);
    this.labelListUseCaseInjector = 
        LabelListUseCaseMembersInjector.create(appProvider);
    this.labelListUseCaseProvider = LabelListUseCaseFactory.create(labelListUseCaseInjector);
    // The ResourceOperationTask pair is built by ProjectBeanMembersInjector and
    // ProjectBeanFactory; their generic types must match these fields for this to compile.
    this.resourceOperationTaskInjector = 
        ProjectBeanMembersInjector.create(appProvider);
    this.resourceOperationTaskProvider = ProjectBeanFactory.create(resourceOperationTaskInjector);
    this.downloadResFileInfoUseCaseInjector = 
        DownloadResFileInfoUseCaseMembersInjector.create(appProvider);
    this.downloadResFileInfoUseCaseProvider = DownloadResFileInfoUseCaseFactory.create(downloadResFileInfoUseCaseInjector);
    this.checkUserRightUseCaseInjector = 
        CheckUserRightUseCaseMembersInjector.create(appProvider);
    this.checkUserRightUseCaseProvider = CheckUserRightUseCaseFactory.create(checkUserRightUseCaseInjector);
    this.projectStatusUseCaseInjector = 
        ProjectStatusUseCaseMembersInjector.create(appProvider);
    this.projectStatusUseCaseProvider = ProjectStatusUseCaseFactory.create(projectStatusUseCaseInjector);
    this.accessTokenResourcesUseCaseInjector = 
        AccessTokenResourcesUseCaseMembersInjector.create(appProvider);
    this.accessTokenResourcesUseCaseProvider = AccessTokenResourcesUseCaseFactory.create(accessTokenResourcesUseCaseInjector);
    this.loginUserUseCaseInjector = 
        LoginUserUseCase_MembersInjector.create(appProvider);
    this.loginUserUseCaseProvider = LoginUserUseCase_Factory.create(loginUserUseCaseInjector);
    this.resourceStateUseCaseInjector = 
        ResourceStateUseCaseMembersInjector.create(appProvider);
    this.resourceStateUseCaseProvider = ResourceStateUseCaseFactory.create(resourceStateUseCaseInjector);
    this.storeEventUseCaseInjector = 
        StoreEventUseCase_MembersInjector.create(appProvider);
    this.storeEventUseCaseProvider = StoreEventUseCase_Factory.create(storeEventUseCaseInjector);
    // Same pattern as appProvider, but for DataRepository; it must precede the two cache use cases
    // below, which capture it.
    this.dataRepositoryProvider = new dagger.internal.Factory<DataRepository>(){
      private final AppComponent appComponent = builder.appModule;
  
      @Override public DataRepository get() {
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }
    ;
    this.autoViewCachePathUseCaseInjector = 
        AutoViewCachePathUseCaseMembersInjector.create(dataRepositoryProvider);
    this.autoViewCachePathUseCaseProvider = AutoViewCachePathUseCaseFactory.create(autoViewCachePathUseCaseInjector);
    this.cacheUnityUserViewUseCaseInjector = 
        CacheUnityUserViewUseCaseMembersInjector.create(dataRepositoryProvider);
    this.cacheUnityUserViewUseCaseProvider = CacheUnityUserViewUseCaseFactory.create(cacheUnityUserViewUseCaseInjector);
    // All fifteen providers must already be assigned, and they are listed in the parameter order
    // of ModelPresenterMembersInjector.create.
    this.fileViewPresenterInjector = 
        ModelPresenterMembersInjector.create(
            deleteDownloadResUseCaseProvider,
            labelMarkViewProvider,
            countUseCaseProvider,
            labelListUseCaseProvider,
            resourceOperationTaskProvider,
            downloadResFileInfoUseCaseProvider,
            checkUserRightUseCaseProvider,
            projectStatusUseCaseProvider,
            accessTokenResourcesUseCaseProvider,
            loginUserUseCaseProvider,
            resourceStateUseCaseProvider,
            appProvider,
            storeEventUseCaseProvider,
            autoViewCachePathUseCaseProvider,
            cacheUnityUserViewUseCaseProvider);
    // DoubleCheck makes the presenter a per-component singleton. The first get() runs the factory,
    // and later calls return that same object, so repeated inject() calls on one component share
    // one presenter.
    this.fileViewPresenterProvider = dagger.internal.DoubleCheck.provider(FileViewPresenterFactory.create(fileViewPresenterInjector));
    // The pool is given a no-op members injector, so no field injection is applied to the
    // DefaultThreadPool that PoolProvider supplies.
    this.dataProvider = PoolProvider.create(dagger.internal.MembersInjectors.noOp());
    // Built last because it needs the cached presenter provider and the pool provider assigned
    // above.
    this.unityActivityLazy = 
        UnityPlayerActivityMembersInjector.create(
            fileViewPresenterProvider, 
            dataProvider);
  }

  /**
   * Delegates to unityActivityLazy; any presenter it obtains comes through the DoubleCheck
   * provider, so one instance is shared across calls on this component.
   */
  @Override
  public void inject(UnityPlayerActivity activity) {
    unityActivityLazy.injectMembers(activity);
  }

  /**
   * Collects the AppComponent and the activity module. Each setter rejects null at once and
   * returns the builder for chaining, so an input that was never set is reported only by build().
   */
  public static final class Builder {
    private AppComponent appModule;
    private UnityPlayerActivityComponent.UnityPlayerActivityModule componentModule;
    private Builder() {  }

    /**
     * Fails fast with IllegalStateException naming the missing type; with neither input set, the
     * module is reported because it is checked first.
     */
    public UnityPlayerActivityComponent build() {  
      if (componentModule == null) {
        throw new IllegalStateException(UnityPlayerActivityComponent.UnityPlayerActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UnityPlayerComponent(this);
    }

    public Builder setComponentModule(UnityPlayerActivityComponent.UnityPlayerActivityModule componentModule) {  
      this.componentModule = dagger.internal.Preconditions.checkNotNull(componentModule);
      return this;
    }

    public Builder setAppModule(AppComponent appModule) {  
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
