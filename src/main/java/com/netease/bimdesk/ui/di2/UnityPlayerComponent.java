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
import com.netease.bimdesk.domain.usecase.LoginUserUseCaseMembersInjector;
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
 * Builds the objects injected into one UnityPlayerActivity from an AppComponent and the activity
 * module. Every field is assigned once in initialize and never reassigned afterwards.
 */
public final class UnityPlayerComponent implements UnityPlayerActivityComponent {
  private javax.a.a_2<DataRepository> dataRepositoryProvider;

  private c.b_2<AutoViewCachePathUseCase> autoViewCachePathUseCaseInjector;

  private javax.a.a_2<AutoViewCachePathUseCase> autoViewCachePathUseCaseProvider;

  private c.b_2<CacheUnityUserViewUseCase> cacheUnityUserViewUseCaseInjector;

  private javax.a.a_2<CacheUnityUserViewUseCase> cacheUnityUserViewUseCaseProvider;

  private c.b_2<FileViewPresenter> fileViewPresenterInjector;

  private javax.a.a_2<FileViewPresenter> fileViewPresenterProvider;

  private javax.a.a_2<DefaultThreadPool> dataProvider;

  private c.b_2<UnityPlayerActivity> unityActivityLazy;

  private javax.a.a_2<BimRepository> appProvider;

  private c.b_2<DeleteDownloadResUseCase> deleteDownloadResUseCaseInjector;

  private javax.a.a_2<DeleteDownloadResUseCase> deleteDownloadResUseCaseProvider;

  private javax.a.a_2<LabelMarkView> labelMarkViewProvider;

  private c.b_2<CountUseCase> countUseCaseInjector;

  private javax.a.a_2<CountUseCase> countUseCaseProvider;

  private c.b_2<LabelListUseCase> labelListUseCaseInjector;

  private javax.a.a_2<LabelListUseCase> labelListUseCaseProvider;

  private c.b_2<ResourceOperationTask> resourceOperationTaskInjector;

  private javax.a.a_2<ResourceOperationTask> resourceOperationTaskProvider;

  private c.b_2<DownloadResFileInfoUseCase> downloadResFileInfoUseCaseInjector;

  private javax.a.a_2<DownloadResFileInfoUseCase> downloadResFileInfoUseCaseProvider;

  private c.b_2<CheckUserRightUseCase> checkUserRightUseCaseInjector;

  private javax.a.a_2<CheckUserRightUseCase> checkUserRightUseCaseProvider;

  private c.b_2<ProjectStatusUseCase> projectStatusUseCaseInjector;

  private javax.a.a_2<ProjectStatusUseCase> projectStatusUseCaseProvider;

  private c.b_2<AccessTokenResourcesUseCase> accessTokenResourcesUseCaseInjector;

  private javax.a.a_2<AccessTokenResourcesUseCase> accessTokenResourcesUseCaseProvider;

  private c.b_2<LoginUserUseCase> loginUserUseCaseInjector;

  private javax.a.a_2<LoginUserUseCase> loginUserUseCaseProvider;

  private c.b_2<ResourceStateUseCase> resourceStateUseCaseInjector;

  private javax.a.a_2<ResourceStateUseCase> resourceStateUseCaseProvider;

  private c.b_2<StoreEventUseCase> storeEventUseCaseInjector;

  private javax.a.a_2<StoreEventUseCase> storeEventUseCaseProvider;

  /**
   * Only reached from Builder.build, which has already rejected a missing app or component module,
   * so initialize reads both without checking. The assert runs only when assertions are enabled.
   */
  private UnityPlayerComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the current value of the provider fields passed
   * to it, so a field read before it is assigned would be handed over as null. appProvider and
   * dataRepositoryProvider come before everything that takes them, the fifteen providers feed the
   * presenter injector, and the activity injector is built last.
   */
  private void initialize(final Builder builder) {
    // Reads builder.appModule once, when this provider is created, so a later setAppModule on the
    // same builder does not affect this component. The repository itself is fetched from the
    // AppComponent again on every call to b().
    this.appProvider = new c.a.b_2<BimRepository>(){
      private final AppComponent appComponent = builder.appModule;
  
      @Override public BimRepository b() {
        return c.a.d_2.a(
            appComponent.repository(), "Cannot return null from a non-@Nullable component method");
      }
    }
    ;
    this.deleteDownloadResUseCaseInjector = 
        DeleteDownloadResUseCaseMembersInjector.create(appProvider);
    this.deleteDownloadResUseCaseProvider = DeleteDownloadResUseCaseFactory.create(deleteDownloadResUseCaseInjector);
    // This is the only provider here built from builder.componentModule; the rest come from the
    // AppComponent.
    this.labelMarkViewProvider = c.a.a_2.a(ProvideUnityPlayerPresenterFactory
        .create(builder.componentModule));
    this.countUseCaseInjector = 
        CountUseCaseMembersInjector.create(appProvider);
    this.countUseCaseProvider = CountUseCaseFactory.create(countUseCaseInjector);
    this.labelListUseCaseInjector = 
        LabelListUseCaseMembersInjector.create(appProvider);
    this.labelListUseCaseProvider = LabelListUseCaseFactory.create(labelListUseCaseInjector);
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
        LoginUserUseCaseMembersInjector.create(appProvider);
    this.loginUserUseCaseProvider = LoginUserUseCase_Factory.create(loginUserUseCaseInjector);
    this.resourceStateUseCaseInjector = 
        ResourceStateUseCaseMembersInjector.create(appProvider);
    this.resourceStateUseCaseProvider = ResourceStateUseCaseFactory.create(resourceStateUseCaseInjector);
    this.storeEventUseCaseInjector = 
        StoreEventUseCase_MembersInjector.create(appProvider);
    this.storeEventUseCaseProvider = StoreEventUseCase_Factory.create(storeEventUseCaseInjector);
    // Follows the same pattern as appProvider, but for DataRepository. Only the two cache use
    // cases below take it.
    this.dataRepositoryProvider = new c.a.b_2<DataRepository>(){
      private final AppComponent appComponent = builder.appModule;
  
      @Override public DataRepository b() {
        return c.a.d_2.a(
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
    // The arguments are positional and must follow the parameter order of
    // ModelPresenterMembersInjector.create. appProvider is passed directly as well as through the
    // use cases.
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
    this.fileViewPresenterProvider = c.a.a_2.a(FileViewPresenterFactory.create(fileViewPresenterInjector));
    // This pool is created without either module.
    this.dataProvider = PoolProvider.create(c.a.c_2.a());
    // Reads fileViewPresenterProvider and dataProvider, so it must stay after both are assigned.
    this.unityActivityLazy = 
        UnityPlayerActivityMembersInjector.create(
            fileViewPresenterProvider, 
            dataProvider);
  }

  @Override
  public void inject(UnityPlayerActivity activity) {
    // Fills the fields of an activity created elsewhere. Call it before the activity reads them.
    unityActivityLazy.a(activity);
  }

  /**
   * Both modules are required and may be set in either order before build.
   */
  public static final class Builder {
    private AppComponent appModule;
    private UnityPlayerActivityComponent.UnityPlayerActivityModule componentModule;
    private Builder() {  }

    /**
     * The component module is checked first, so with neither module set the exception names the
     * component module class.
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

    /**
     * Replaces any module set earlier and returns the builder for chaining.
     */
    public Builder setComponentModule(UnityPlayerActivityComponent.UnityPlayerActivityModule componentModule) {  
      this.componentModule = c.a.d_2.a(componentModule);
      return this;
    }

    /**
     * Replaces any AppComponent set earlier and returns the builder for chaining.
     */
    public Builder setAppModule(AppComponent appModule) {  
      this.appModule = c.a.d_2.a(appModule);
      return this;
    }
  }
}
