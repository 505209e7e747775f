/*
 * Builds and injects the object graph for a SettingFragment, whose single dependency is a
 * SettingsPresenter. initialize reads two repositories from the AppComponent, a BimRepository and
 * a DataRepository, and builds eight use cases on them: six on BimRepository, two on
 * DataRepository. Each use case is a members injector followed by a factory that uses it, so the
 * assignment order inside initialize matters. The presenter takes the view, all eight use-case
 * factories, the raw BimRepository provider and a session-logout provider, and DoubleCheck
 * memoizes it. Builder must receive both the module and the AppComponent before build.
 */
package com.netease.bimdesk.ui.di2;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.repository.DataRepository;
import com.netease.bimdesk.domain.usecase.CurrentUserUseCase;
import com.netease.bimdesk.domain.usecase.CurrentUserUseCaseFactory;
import com.netease.bimdesk.domain.usecase.CurrentUserUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ExampleProjectStatusUseCase;
import com.netease.bimdesk.domain.usecase.ExampleProjectStatusUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ExampleProjectStatusUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.GetCurrentUserUseCase;
import com.netease.bimdesk.domain.usecase.GetCurrentUserUseCaseFactory;
import com.netease.bimdesk.domain.usecase.GetCurrentUserUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.LogoutUseCase;
import com.netease.bimdesk.domain.usecase.LogoutUseCaseFactory;
import com.netease.bimdesk.domain.usecase.LogoutUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.SetFlagUseCase;
import com.netease.bimdesk.domain.usecase.SetFlagUseCaseFactory;
import com.netease.bimdesk.domain.usecase.SetFlagUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ShowExamplePrjUseCase;
import com.netease.bimdesk.domain.usecase.ShowExamplePrjUseCase_Factory;
import com.netease.bimdesk.domain.usecase.ShowExamplePrjUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.SaveUserActionUseCase;
import com.netease.bimdesk.domain.usecase.SaveUserActionUseCaseFactory;
import com.netease.bimdesk.domain.usecase.SaveUserActionUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.UserPassInfoUseCase;
import com.netease.bimdesk.domain.usecase.UserPassInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.UserPassInfoUseCaseMembersInjector;
import com.netease.bimdesk.ui.helper.SessionLogoutFactory;
import com.netease.bimdesk.ui.di2.SettingFragmentComponent.SettingFragmentModule;
import com.netease.bimdesk.ui.presenter.SettingsPresenter;
import com.netease.bimdesk.ui.presenter.SettingsPresenterFactory;
import com.netease.bimdesk.ui.presenter.SettingsPresenterMembersInjector;
import com.netease.bimdesk.ui.view.contract.SettingsView;
import com.netease.bimdesk.ui.view.fragment.SettingFragment;
import com.netease.bimdesk.ui.view.fragment.SettingFragmentMembersInjector;
import javax.inject.Provider;

/**
 * Reached only via Builder.build, which has already rejected a missing module or AppComponent.
 */
public final class SettingComponent implements SettingFragmentComponent {
  private MembersInjector<CurrentUserUseCase> useCaseProvider;
  private Provider<CurrentUserUseCase> useCaseFactory;
  private MembersInjector<LogoutUseCase> repositoryProvider;
  private Provider<LogoutUseCase> repositoryFactory;
  private MembersInjector<SaveUserActionUseCase> interactorProvider;
  private Provider<SaveUserActionUseCase> interactorFactory;
  private Provider<BimRepository> serviceProvider;
  private MembersInjector<ExampleProjectStatusUseCase> dataSourceProvider;
  private Provider<ExampleProjectStatusUseCase> dataSourceFactory;
  private MembersInjector<ShowExamplePrjUseCase> useCaseProvider2;
  private Provider<ShowExamplePrjUseCase> useCaseFactory2;
  private Provider<DataRepository> settingsServiceProvider;
  private MembersInjector<UserPassInfoUseCase> cacheProvider;
  private Provider<UserPassInfoUseCase> cacheFactory;
  private MembersInjector<GetCurrentUserUseCase> apiProvider;
  private Provider<GetCurrentUserUseCase> apiFactory;
  private MembersInjector<SetFlagUseCase> storageProvider;
  private Provider<SetFlagUseCase> storageFactory;
  private Provider<SettingsView> viewProvider;
  private MembersInjector<SettingsPresenter> presenterProvider;
  private Provider<SettingsPresenter> presenterFactory;
  private MembersInjector<SettingFragment> settingFragmentInjector;


  private SettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The SettingsView comes from the module, so the module decides which object the presenter
    // talks back to.
    this.viewProvider = ProvideSettingsViewFactory.create(builder.module);
    // Looks up bimRepository() on the captured AppComponent at each get(); a null result throws
    // NullPointerException instead of reaching a use case.
    this.serviceProvider =
        new Factory<BimRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Injector first, then factory: the factory captures whatever the injector field holds when
    // create runs.
    this.useCaseProvider =
        CurrentUserUseCaseMembersInjector.create(serviceProvider);

    this.useCaseFactory = CurrentUserUseCaseFactory.create(useCaseProvider);

    // Despite the field names, repositoryProvider and repositoryFactory build a LogoutUseCase.
    this.repositoryProvider =
        LogoutUseCaseMembersInjector.create(serviceProvider);

    this.repositoryFactory = LogoutUseCaseFactory.create(repositoryProvider);

    this.interactorProvider =
        SaveUserActionUseCaseMembersInjector.create(serviceProvider);

    this.interactorFactory = SaveUserActionUseCaseFactory.create(interactorProvider);

    // Second app-level source: dataRepository() is asked on each get(), with the same null check
    // as serviceProvider.
    this.settingsServiceProvider =
        new Factory<DataRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // ShowExamplePrjUseCase and ExampleProjectStatusUseCase are the only use cases here built on
    // DataRepository; every other one uses serviceProvider.
    this.useCaseProvider2 =
        ShowExamplePrjUseCase_MembersInjector.create(settingsServiceProvider);

    this.useCaseFactory2 = ShowExamplePrjUseCase_Factory.create(useCaseProvider2);

    this.dataSourceProvider =
        ExampleProjectStatusUseCaseMembersInjector.create(settingsServiceProvider);

    this.dataSourceFactory = ExampleProjectStatusUseCaseFactory.create(dataSourceProvider);

    // storage, api and cache pairs provide SetFlagUseCase, GetCurrentUserUseCase and
    // UserPassInfoUseCase, all on BimRepository.
    this.storageProvider = SetFlagUseCaseMembersInjector.create(serviceProvider);

    this.storageFactory = SetFlagUseCaseFactory.create(storageProvider);

    this.apiProvider = GetCurrentUserUseCaseMembersInjector.create(serviceProvider);

    this.apiFactory = GetCurrentUserUseCaseFactory.create(apiProvider);

    this.cacheProvider =
        UserPassInfoUseCaseMembersInjector.create(serviceProvider);

    this.cacheFactory = UserPassInfoUseCaseFactory.create(cacheProvider);

    // Needs every provider above to be assigned already. serviceProvider is passed directly, so
    // the presenter can reach BimRepository itself, and SessionLogoutFactory.getFactory() is the
    // one provider not built in this method.
    this.presenterProvider =
        SettingsPresenterMembersInjector.create(
                viewProvider,
                useCaseFactory,
                repositoryFactory,
                serviceProvider,
                interactorFactory,
                useCaseFactory2,
                dataSourceFactory,
                storageFactory,
                apiFactory,
                cacheFactory,
                SessionLogoutFactory.getFactory());

    // DoubleCheck memoizes the first SettingsPresenter, so each get() on presenterFactory returns
    // that same instance.
    this.presenterFactory = DoubleCheck.provider(SettingsPresenterFactory.create(presenterProvider));

    // The fragment's only injected dependency is the memoized presenter.
    this.settingFragmentInjector = SettingFragmentMembersInjector.create(presenterFactory);
  }

  /**
   * Puts the presenter into the given fragment through settingFragmentInjector.
   */
  @Override
  public void inject(SettingFragment fragment) {
    settingFragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SettingFragmentModule module;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs before the appComponent check; each throws IllegalStateException
     * naming the missing class.
     */
    public SettingFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            SettingFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SettingComponent(this);
    }

    /**
     * Null fails here with NullPointerException rather than later in build.
     */
    public Builder module(SettingFragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
