/*
 * Builds the dependency graph for an UploadService. The Builder collects an AppComponent and an
 * UploadServiceModule, and build() refuses to continue unless both are set. The constructor then
 * runs initialize() once to wire every provider. The repository is read from the AppComponent, two
 * thread pools come from the module, and the current-user use case is injected with that same
 * repository. All four providers feed one members injector, which inject() applies to the service
 * it is given.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.data.executor.ConfigurableThreadPool;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.GetCurrentUserUseCase;
import com.netease.bimdesk.domain.usecase.GetCurrentUserUseCaseFactory;
import com.netease.bimdesk.domain.usecase.GetCurrentUserUseCaseMembersInjector;
import com.netease.bimdesk.ui.backend.UploadService;
import com.netease.bimdesk.ui.backend.UploadServiceMembersInjector;

/**
 * Injects an UploadService rather than an activity, so there is no view provider here.
 */
public final class DaggerUploadServiceComponent implements UploadServiceComponent {
  /**
   * Shared by the use case injector and the service injector, so both see the same AppComponent
   * lookup.
   */
  private javax.inject.Provider<BimRepository> appProvider;

  private javax.inject.Provider<ConfigurableThreadPool> remoteRepoProvider;

  private javax.inject.Provider<ConfigurableThreadPool> localRepoProvider;

  /**
   * Applied by inject(); it takes every other provider, so it is assigned last in initialize().
   */
  private dagger.MembersInjector<UploadService> serviceLazy;

  private dagger.MembersInjector<GetCurrentUserUseCase> getCurrentUserUseCaseInjector;

  private javax.inject.Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  private DaggerUploadServiceComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Captures builder.appModule once; each b() call asks it for the repository again.
    this.appProvider = new dagger.internal.Factory<BimRepository>(){
      private final AppComponent appComponent = builder.appModule;
  
      @Override public BimRepository get() {
        return dagger.internal.Preconditions.checkNotNull(
            appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }
    ;
    // Both pools come from the one module instance but through different factories; neither is
    // wrapped in DoubleCheck.
    this.remoteRepoProvider = ProvideUploadRepositoryFactory.create(builder.componentModule);
    this.localRepoProvider = ProvideSecondRepositoryFactory.create(builder.componentModule);
    // Reads appProvider, so it must follow that assignment.
    this.getCurrentUserUseCaseInjector = GetCurrentUserUseCaseMembersInjector.create(appProvider);
    this.getCurrentUserUseCaseProvider = GetCurrentUserUseCaseFactory.create(getCurrentUserUseCaseInjector);
    // remoteRepoProvider and localRepoProvider have the same type, so the compiler would not catch
    // them being swapped. Keep them in the order UploadServiceMembersInjector.create expects.
    this.serviceLazy =
      UploadServiceMembersInjector
          .create(
            appProvider,
            remoteRepoProvider,
            localRepoProvider,
            getCurrentUserUseCaseProvider);
  }

  @Override
  public void inject(UploadService service) {
    // Fills the given service's fields from the providers; it holds no per-service state of its
    // own.
    serviceLazy.injectMembers(service);
  }

  public static final class Builder {
    private AppComponent appModule;

    private UploadServiceComponent.UploadServiceModule componentModule;

    private Builder() {  }

    /**
     * The component module is checked before the AppComponent.
     */
    public UploadServiceComponent build() {  
      if (componentModule == null) {
        throw new IllegalStateException(UploadServiceComponent.UploadServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUploadServiceComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, not later in build().
     */
    public Builder setComponentModule(UploadServiceComponent.UploadServiceModule componentModule) {  
      this.componentModule = dagger.internal.Preconditions.checkNotNull(componentModule);
      return this;
    }

    public Builder setAppModule(AppComponent appModule) {  
      this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
