/*
 * Wires field injection for UnIndexSelectPrjMemberActivity. Builder takes a module and an
 * AppComponent, and initialize turns the AppComponent's BimRepository and DataRepository into two
 * providers. It builds five use case providers from those and combines them with the module's view
 * into the SelectPrjMemberPresenter provider. It also adds layout manager, drawable, divider and
 * adapter providers for the list. The activity's members injector receives the presenter and list
 * providers, and inject passes each activity to it; all providers are set once, in dependency
 * order, before any inject call.
 */
package com.netease.bimdesk.ui.di;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.repository.DataRepository;
import com.netease.bimdesk.domain.usecase.DeskUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ProjectUserListUseCase;
import com.netease.bimdesk.domain.usecase.ProjectUserListUseCase_Factory;
import com.netease.bimdesk.domain.usecase.ProjectUserListUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCase;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCaseFactory;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.UpdateMemberListUseCase;
import com.netease.bimdesk.domain.usecase.UpdateMemberListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.UserIdsUseCase;
import com.netease.bimdesk.domain.usecase.UserIdsUseCaseFactory;
import com.netease.bimdesk.domain.usecase.UserIdsUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ProjectMemberListUseCase;
import com.netease.bimdesk.domain.usecase.UserListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ProjectMemberListUseCaseMembersInjector;
import com.netease.bimdesk.ui.di2.AppComponent;
import com.netease.bimdesk.ui.presenter.SelectPrjMemberPresenter;
import com.netease.bimdesk.ui.presenter.SelectPrjMemberPresenterFactory;
import com.netease.bimdesk.ui.presenter.SelectPrjMemberPresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.UnIndexSelectPrjMemberActivity;
import com.netease.bimdesk.ui.view.activity.UnIndexSelectPrjMemberActivityMembersInjector;
import com.netease.bimdesk.ui.view.adapter.UserSelectAdapter;
import com.netease.bimdesk.ui.view.adapter.UserSelectAdapterFactory;
import com.netease.bimdesk.ui.view.contract.UserListView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerUnIndexSelectPrjMemberComponent
    implements UnIndexSelectPrjMemberComponent {
  private MembersInjector<UnIndexSelectPrjMemberActivity> injector;

  private Provider<UserListView> viewProvider;

  /**
   * Shared by the account and projectRepository chains.
   */
  private Provider<BimRepository> apiService;

  private MembersInjector<ProjectMemberListUseCase> accountProvider;

  private Provider<ProjectMemberListUseCase> account;

  /**
   * Shared by the dataSource, cache and memberRepository chains.
   */
  private Provider<DataRepository> dataService;

  private MembersInjector<ProjectUserListUseCase> dataSourceProvider;

  private Provider<ProjectUserListUseCase> dataSource;

  private MembersInjector<UpdateMemberListUseCase> cacheProvider;

  private Provider<UpdateMemberListUseCase> cache;

  private MembersInjector<UserIdsUseCase> memberRepositoryProvider;

  private Provider<UserIdsUseCase> memberRepository;

  private MembersInjector<SaveStoreEventUseCase> projectProvider;

  private Provider<SaveStoreEventUseCase> projectRepository;

  private MembersInjector<SelectPrjMemberPresenter> presenterFactory;

  private Provider<SelectPrjMemberPresenter> presenter;

  /**
   * List helpers handed to the activity alongside the presenter.
   */
  private Provider<LinearLayoutManager> layoutManagerProvider;

  private Provider<BitmapDrawable> drawableProvider;

  private Provider<DividerItemDecoration> dividerProvider;

  private Provider<UserSelectAdapter> adapterProvider;

  private DaggerUnIndexSelectPrjMemberComponent(Builder builder) {
    // Only checked with assertions enabled; build has already rejected a missing module or
    // AppComponent.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.viewProvider =
        UnIndexUserListViewFactory.create(builder.module);

    // Copies the AppComponent reference now but asks it for the BimRepository on every get; a null
    // there throws NullPointerException with this message when something is injected.
    this.apiService =
        new Factory<BimRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The account chain: this members injector receives apiService, and UserListUseCaseFactory on
    // the next line builds the ProjectMemberListUseCase provider around it.
    this.accountProvider = ProjectMemberListUseCaseMembersInjector.create(apiService);

    this.account = UserListUseCaseFactory.create(accountProvider);

    // Same pattern as apiService but with dataRepository; a null from it fails the same way on
    // get.
    this.dataService =
        new Factory<DataRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each of the next three chains pairs a members injector fed only dataService with the factory
    // for its use case.
    this.dataSourceProvider = ProjectUserListUseCase_MembersInjector.create(dataService);

    this.dataSource = ProjectUserListUseCase_Factory.create(dataSourceProvider);

    // UpdateMemberListUseCase gets its injector from DeskUseCaseMembersInjector, which here
    // receives dataService alone.
    this.cacheProvider = DeskUseCaseMembersInjector.create(dataService);

    this.cache = UpdateMemberListUseCaseFactory.create(cacheProvider);

    this.memberRepositoryProvider = UserIdsUseCaseMembersInjector.create(dataService);

    this.memberRepository = UserIdsUseCaseFactory.create(memberRepositoryProvider);

    // projectRepository goes back to apiService rather than dataService.
    this.projectProvider = SaveStoreEventUseCaseMembersInjector.create(apiService);

    this.projectRepository = SaveStoreEventUseCaseFactory.create(projectProvider);

    // Arguments are positional and must follow the order of SelectPrjMemberPresenterMembersInjector.create's
    // parameters; swapping two of the same provider type would still compile.
    this.presenterFactory =
        SelectPrjMemberPresenterMembersInjector.create(
            viewProvider,
            account,
            dataSource,
            cache,
            memberRepository,
            projectRepository);

    // Needs presenterFactory, so it must follow the positional call above.
    this.presenter = SelectPrjMemberPresenterFactory.create(presenterFactory);

    // The layout manager and drawable come straight from the module.
    this.layoutManagerProvider =
        UnIndexLayoutManagerFactory.create(builder.module);

    this.drawableProvider =
        UnIndexDrawableFactory.create(builder.module);

    // Takes drawableProvider as an argument, so drawableProvider must be assigned before this
    // line.
    this.dividerProvider =
        DividerDecorationFactory.create(builder.module, drawableProvider);

    // The adapter factory gets a no-op members injector, so adapters it makes receive no field
    // injection from this component.
    this.adapterProvider =
        UserSelectAdapterFactory.create(MembersInjectors.<UserSelectAdapter>noOp());

    // Reads five fields set above, so it must stay the last assignment; as with the presenter, the
    // argument order must match the create signature.
    this.injector =
        UnIndexSelectPrjMemberActivityMembersInjector.create(
            presenter,
            layoutManagerProvider,
            drawableProvider,
            dividerProvider,
            adapterProvider);
  }

  @Override
  public void inject(UnIndexSelectPrjMemberActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private UnIndexSelectPrjMemberComponent.UnIndexSelectPrjMemberModule module;

    private AppComponent appComponent;

    private Builder() {}

    public UnIndexSelectPrjMemberComponent build() {
      // Both checks fail with IllegalStateException naming the missing type's canonical name.
      if (module == null) {
        throw new IllegalStateException(
            UnIndexSelectPrjMemberComponent.UnIndexSelectPrjMemberModule
                    .class
                    .getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUnIndexSelectPrjMemberComponent(this);
    }

    public Builder module(
        UnIndexSelectPrjMemberComponent.UnIndexSelectPrjMemberModule module) {
      // Rejects null right away with NullPointerException, so build's checks only catch a setter
      // that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
