/*
 * Builds the application-wide object graph: one AppModule supplies the context, caches, HTTP
 * client, Retrofit instances, session encryptor and task queue, and initialize wires these into
 * two repository graphs, a set of use cases, a tile loader and the members injection for
 * BimApplication. Many providers are wrapped in DoubleCheck and so hand out one instance per
 * component, while the rest reach their factory again on every request. Child components read the
 * repository through bimRepository, and each accessor method simply calls get on the matching
 * field. The builder falls back to a fresh AppModule when none is set.
 */
package com.netease.bimdesk.ui.di2;

import android.content.Context;

import com.netease.bimdesk.data.inject.ApiMembersInjector;
import com.netease.bimdesk.data.inject.DataRepository;
import com.netease.bimdesk.data.inject.RepositoryFactory;
import com.netease.bimdesk.data.inject.repository.BimDeskRemoteRepository;
import com.netease.bimdesk.data.inject.repository.BimDeskRemoteRepositoryFactory;
import com.netease.bimdesk.data.inject.repository.DbDataStore;
import com.netease.bimdesk.data.inject.repository.ProjectRemoteSource;
import com.netease.bimdesk.data.inject.repository.ProjectRemoteSourceFactory;
import com.netease.bimdesk.data.inject.repository.UserPrefs;
import com.netease.bimdesk.data.inject.repository.ViewCacheStore;
import com.netease.bimdesk.data.inject.repository.ViewCacheStoreFactory;
import com.netease.bimdesk.data.net.ApiService;
import com.netease.bimdesk.data.net.ApiServiceFactory;
import com.netease.bimdesk.data.net.ApiServiceProvider;
import com.netease.bimdesk.data.net.NetConfig;
import com.netease.bimdesk.data.net.NetConfigFactory;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.repository.DataRepositoryImpl;
import com.netease.bimdesk.domain.repository.DataRepositoryMembersInjector;
import com.netease.bimdesk.domain.repository.DataRepositoryProvider;
import com.netease.bimdesk.domain.usecase.CheckProjectStatusUseCase;
import com.netease.bimdesk.domain.usecase.CheckProjectStatusUseCaseFactory;
import com.netease.bimdesk.domain.usecase.CheckProjectStatusUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCaseFactory;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.EnterpriseInfoUseCase;
import com.netease.bimdesk.domain.usecase.EnterpriseInfoUseCase_Factory;
import com.netease.bimdesk.domain.usecase.EnterpriseInfoUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCase;
import com.netease.bimdesk.domain.usecase.GetYunXinUserUseCase;
import com.netease.bimdesk.domain.usecase.GetYunXinUserUseCase_Factory;
import com.netease.bimdesk.domain.usecase.GetYunXinUserUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCaseFactory;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.UserInfoUseCase;
import com.netease.bimdesk.domain.usecase.UserInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.UserInfoUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.LoginYunXinUseCase;
import com.netease.bimdesk.domain.usecase.LoginYunXinUseCase_Factory;
import com.netease.bimdesk.domain.usecase.LoginYunXinUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.NoticeDetailUseCase;
import com.netease.bimdesk.domain.usecase.NoticeDetailUseCaseFactory;
import com.netease.bimdesk.domain.usecase.NoticeDetailUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.NoticeListUseCase;
import com.netease.bimdesk.domain.usecase.NoticeListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.NoticeListUseCaseMembersInjector;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.BimApplicationInjector;
import com.netease.bimdesk.ui.backend.Cleaner;
import com.netease.bimdesk.ui.base.AppModule;
import com.netease.bimdesk.ui.base.ApplicationHolder;
import com.netease.bimdesk.ui.base.BasicRetrofitFactory;
import com.netease.bimdesk.ui.base.ContextFactory;
import com.netease.bimdesk.ui.base.InternalCacheFactory;
import com.netease.bimdesk.ui.base.OkHttpClientFactory;
import com.netease.bimdesk.ui.base.RetrofitFactory;
import com.netease.bimdesk.ui.base.SessionManagerFactory;
import com.netease.bimdesk.ui.base.StoreFactory;
import com.netease.bimdesk.ui.base.TaskExecutorFactory;
import com.netease.bimdesk.ui.base.TaskQueueFactory;
import com.netease.bimdesk.ui.flat.FlatTileLoader;
import com.netease.bimdesk.ui.flat.FlatTileLoaderFactory;
import com.netease.bimdesk.ui.helper.ResourceOpener;
import com.netease.bimdesk.ui.helper.ResourceOpenerFactory;
import com.netease.bimdesk.ui.helper.ResourceOpenerMembersInjector;
import com.netease.bimdesk.util.AesEncryptor;

import java.util.concurrent.BlockingQueue;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.internal.cache.InternalCache;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Memoized application context; the HTTP client and the tile loader both read it.
   */
  private Provider<Context> appContextProvider;

  private Provider<DbDataStore> cacheConfigProvider;

  private Provider<InternalCache> internalCacheProvider;

  /**
   * Not wrapped in DoubleCheck, so each dependent's get and each okHttpClient call goes back to
   * OkHttpClientFactory.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<ApiService> netServiceProvider;

  private Provider<FlatTileLoader> fileListPresenterProvider;

  /**
   * Memoized view of the tile loader provider under the BitmapProvider type, served by tileView.
   */
  private Provider<com.qozix.tileview.graphics.BitmapProvider> tileViewProvider;

  private Provider<NoticeListUseCase> approveFeatureProvider;

  private MembersInjector<NoticeDetailUseCase> approveFeatureLazy;

  private Provider<NoticeDetailUseCase> eventProvider;

  private MembersInjector<ResourceOpener> adapterPresenterLazy;

  private Provider<ResourceOpener> adapterPresenterProvider;

  private MembersInjector<GetResourceDetailUseCase> userRepositoryLazy;

  private Provider<GetResourceDetailUseCase> userRepositoryProvider;

  private MembersInjector<DeleteDownloadResUseCase> settingsRepositoryLazy;

  private Provider<DeleteDownloadResUseCase> settingsRepositoryProvider;

  private MembersInjector<EnterpriseInfoUseCase> commentLazy;

  private Provider<EnterpriseInfoUseCase> commentProvider;





  private MembersInjector<NoticeListUseCase> fileLazy;

  /**
   * Memoized AesEncryptor from SessionManagerFactory; it is one of the three inputs injected into
   * BimApplication.
   */
  private Provider<AesEncryptor> bimRemoteProvider;

  private Provider<NetConfig> netConfigProvider;

  private Provider<ApiServiceFactory> netConfigLazy;

  private Provider<retrofit2.Retrofit> retrofitProvider;

  private Provider<retrofit2.Retrofit> gsonProvider;

  private Provider<BimDeskRemoteRepository> dataSourceProvider;

  private Provider<UserPrefs> localStoreProvider;

  private MembersInjector<DataRepository> dataRepositoryLazy;

  private Provider<DataRepository> dataRepositoryProvider;

  /**
   * BimRepository handed to child components; it resolves to the memoized DataRepository built
   * from the cache config, remote repository and user prefs.
   */
  private Provider<BimRepository> domainRepositoryProvider;

  private Provider<ProjectRemoteSource> syncServiceProvider;

  private Provider<ViewCacheStore> clockProvider;

  private MembersInjector<DataRepositoryImpl> useCaseLazy;

  private Provider<DataRepositoryImpl> useCaseProvider;

  /**
   * Second repository graph, typed as the domain DataRepository; unlike domainRepositoryProvider
   * it also carries the project remote source and the view cache store.
   */
  private Provider<com.netease.bimdesk.domain.repository.DataRepository> useCaseHolderProvider;

  private Provider<BlockingQueue<Cleaner.Job>> taskQueueProvider;

  private Provider<Cleaner> backendServiceProvider;

  private MembersInjector<BimApplication> applicationLazy;

  private MembersInjector<UserInfoUseCase> projectRepositoryLazy;

  private Provider<UserInfoUseCase> loginUserUseCaseProvider;

  private MembersInjector<CheckProjectStatusUseCase> memberRepositoryLazy;

  private Provider<CheckProjectStatusUseCase> memberRepositoryProvider;

  private Provider<LoginYunXinUseCase> userDomainProvider;

  private Provider<GetYunXinUserUseCase> loginUseCaseProvider;

  private DaggerAppComponent(AppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /** Returns a new builder for this component. */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Order is fixed by dependencies: each create call keeps the provider fields as they are at that
   * moment, so every field must be assigned before it is passed on, or the dependent would hold
   * null. The raw Provider casts below are unchecked, hence the suppression.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    this.appContextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.appModule));
    this.cacheConfigProvider =
        DoubleCheck.provider(
            com.netease.bimdesk.ui.base.RepositoryFactory.create(builder.appModule));
    // The internal cache provider is not memoized; OkHttpClientFactory receives it together with
    // the application context.
    this.internalCacheProvider = InternalCacheFactory.create(builder.appModule);
    this.okHttpClientProvider =
        OkHttpClientFactory.create(
            builder.appModule, internalCacheProvider, appContextProvider);
    this.netConfigProvider =
        NetConfigFactory.create(okHttpClientProvider);
    // The raw cast lets the NetConfig provider stand in as the ApiServiceFactory provider;
    // DoubleCheck then keeps a single instance shared by the remote repository and the project
    // remote source.
    this.netConfigLazy =
        DoubleCheck.provider((Provider) netConfigProvider);
    // Two Retrofit providers are built on the same HTTP client provider by different factories;
    // both go to the remote repository and to the project remote source.
    this.retrofitProvider =
        RetrofitFactory.create(builder.appModule, okHttpClientProvider);
    this.gsonProvider =
        BasicRetrofitFactory.create(builder.appModule, okHttpClientProvider);
    this.dataSourceProvider =
        DoubleCheck.provider(
            BimDeskRemoteRepositoryFactory.create(netConfigLazy, retrofitProvider, gsonProvider));
    this.localStoreProvider =
        DoubleCheck.provider(StoreFactory.create(builder.appModule));
    // BimRepository chain: cache config, remote repository and user prefs are injected into the
    // DataRepository, which the next step memoizes.
    this.dataRepositoryLazy =
        ApiMembersInjector.create(cacheConfigProvider, dataSourceProvider, localStoreProvider);
    this.dataRepositoryProvider =
        DoubleCheck.provider(RepositoryFactory.create(dataRepositoryLazy));
    // The repository implementation is exposed under its domain interface.
    this.domainRepositoryProvider =
        DoubleCheck.provider((Provider) dataRepositoryProvider);
    // The no-op members injector means nothing is injected into the project remote source after it
    // is created; its inputs come only through the factory.
    this.syncServiceProvider =
        DoubleCheck.provider(
            ProjectRemoteSourceFactory.create(
                MembersInjectors.<ProjectRemoteSource>noOp(),
                netConfigLazy,
                retrofitProvider,
                gsonProvider));
    // Not memoized and with a no-op members injector; only the DataRepositoryImpl injector below
    // consumes it.
    this.clockProvider = ViewCacheStoreFactory.create(MembersInjectors.<ViewCacheStore>noOp());
    // DataRepositoryImpl receives the same memoized cache config, remote repository and user prefs
    // as the BimRepository chain, plus the project remote source and the view cache store.
    this.useCaseLazy = DataRepositoryMembersInjector.createInjector(
            cacheConfigProvider,
            dataSourceProvider,
            localStoreProvider,
            syncServiceProvider,
            clockProvider);
    // Memoized, so one DataRepositoryImpl backs every dataRepository call and
    // EnterpriseInfoUseCase.
    this.useCaseProvider =
        DoubleCheck.provider(DataRepositoryProvider.newProvider(useCaseLazy));
    this.useCaseHolderProvider =
        DoubleCheck.provider((Provider) useCaseProvider);
    
    
    // EnterpriseInfoUseCase is the only use case here built on the domain DataRepository; every
    // other use case below uses the BimRepository provider.
    this.commentLazy = EnterpriseInfoUseCase_MembersInjector.create(useCaseHolderProvider);
    
    this.commentProvider = EnterpriseInfoUseCase_Factory.create(commentLazy);
    
    this.fileLazy = NoticeListUseCaseMembersInjector.create(domainRepositoryProvider);
    
    this.approveFeatureProvider = NoticeListUseCaseFactory.create(fileLazy);
    
    this.approveFeatureLazy = NoticeDetailUseCaseMembersInjector.create(domainRepositoryProvider);
    
    this.eventProvider = NoticeDetailUseCaseFactory.create(approveFeatureLazy);
    
    // The tile loader shares the HTTP client and context providers; the DoubleCheck in the next
    // step makes tileView return one loader.
    this.fileListPresenterProvider =
        FlatTileLoaderFactory.create(okHttpClientProvider, appContextProvider);
    
    this.tileViewProvider =
        DoubleCheck.provider((Provider) fileListPresenterProvider);
    
    this.bimRemoteProvider =
        DoubleCheck.provider(SessionManagerFactory.create(builder.appModule));
    // Neither the task queue nor the Cleaner built from it is memoized here.
    this.taskQueueProvider = TaskQueueFactory.create(builder.appModule);
    this.backendServiceProvider =
        TaskExecutorFactory.create(builder.appModule, taskQueueProvider);
    // API service provider built on the same HTTP client provider; it is not memoized.
    this.netServiceProvider = ApiServiceProvider.create(okHttpClientProvider);
    // BimApplication gets the session encryptor, the Cleaner provider and the API service
    // provider; the raw cast drops the latter's type argument.
    this.applicationLazy =
        BimApplicationInjector.create(bimRemoteProvider, backendServiceProvider, (Provider) netServiceProvider);
    
    this.userRepositoryLazy =
        GetResourceDetailUseCaseMembersInjector.create(domainRepositoryProvider);
    
    this.userRepositoryProvider = GetResourceDetailUseCaseFactory.create(userRepositoryLazy);
    
    this.settingsRepositoryLazy =
        DeleteDownloadResUseCaseMembersInjector.create(domainRepositoryProvider);
    
    this.settingsRepositoryProvider = DeleteDownloadResUseCaseFactory.create(settingsRepositoryLazy);
    
    // ResourceOpener is injected with the resource-detail and delete-download use cases, each
    // built on the BimRepository provider.
    this.adapterPresenterLazy =
        ResourceOpenerMembersInjector.create(
            userRepositoryProvider, settingsRepositoryProvider);
    
    this.adapterPresenterProvider = ResourceOpenerFactory.create(adapterPresenterLazy);
    
    this.projectRepositoryLazy =
        UserInfoUseCaseMembersInjector.create(domainRepositoryProvider);
    this.loginUserUseCaseProvider =
        UserInfoUseCaseFactory.create(projectRepositoryLazy);
    this.memberRepositoryLazy =
        CheckProjectStatusUseCaseMembersInjector.create(domainRepositoryProvider);
    this.memberRepositoryProvider =
        CheckProjectStatusUseCaseFactory.create(memberRepositoryLazy);
    // These two use cases are created with inline members injectors that are not kept in fields;
    // nothing else in this class reads them.
    this.userDomainProvider =
        LoginYunXinUseCase_Factory.create(
            LoginYunXinUseCase_MembersInjector.create(domainRepositoryProvider));
    this.loginUseCaseProvider =
        GetYunXinUserUseCase_Factory.create(
            GetYunXinUserUseCase_MembersInjector.create(domainRepositoryProvider));
  }

  @Override
  public BimRepository bimRepository() {
    // Returns the memoized repository, so every child component of this instance sees the same
    // object.
    return domainRepositoryProvider.get();
  }

  @Override
  public com.netease.bimdesk.domain.repository.DataRepository dataRepository() {
    return useCaseHolderProvider.get();
  }

  @Override
  public EnterpriseInfoUseCase enterpriseInfoUseCase() {
    // Unwrapped provider, so each call reaches the use-case factory again.
    return commentProvider.get();
  }

  @Override
  public NoticeListUseCase noticeListUseCase() {
    return approveFeatureProvider.get();
  }

  @Override
  public NoticeDetailUseCase noticeDetailUseCase() {
    return eventProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {
    // Goes through the unwrapped provider, so it returns whatever OkHttpClientFactory yields on
    // this call.
    return okHttpClientProvider.get();
  }

  @Override
  public com.qozix.tileview.graphics.BitmapProvider tileView() {
    return tileViewProvider.get();
  }

  @Override
  public void inject(BimApplication app) {
    // Fills the application's members; the app instance is supplied by the caller, not created
    // here.
    applicationLazy.injectMembers(app);
  }

  @Override
  public ResourceOpener resourceOpener() {
    // Unwrapped, so each call reaches ResourceOpenerFactory again.
    return adapterPresenterProvider.get();
  }

  @Override
  public UserInfoUseCase loginUserUseCase() {
    return loginUserUseCaseProvider.get();
  }

  @Override
  public CheckProjectStatusUseCase checkProjectStatusUseCase() {
    return memberRepositoryProvider.get();
  }

  @Override
  public LoginYunXinUseCase getUserDomain() {
    return userDomainProvider.get();
  }

  @Override
  public GetYunXinUserUseCase getLoginUseCase() {
    return loginUseCaseProvider.get();
  }

  public static final class AppComponentBuilder {
    private AppModule appModule;

    private AppComponentBuilder() {}

    public AppComponent build() {
      // With no module set, build creates a default AppModule, so calling setModule is optional.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      return new DaggerAppComponent(this);
    }

    public AppComponentBuilder setModule(AppModule module) {
      // Null is rejected here with NullPointerException; a later call replaces an earlier module.
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * @deprecated The module instance is not used by the component; it is only checked for null.
     */
    @Deprecated
    public AppComponentBuilder setLegacyModule(ApplicationHolder legacyModule) {
      Preconditions.checkNotNull(legacyModule);
      return this;
    }
  }
}
