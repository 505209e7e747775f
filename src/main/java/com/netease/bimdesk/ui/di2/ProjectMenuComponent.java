/*
 * Wires ProjectMenuActivity with a ProjectMenuPresenter, a GridLayoutManager and a NoticesAdapter.
 * Two inputs come from the activity module, the activity itself and the grid layout manager. Two
 * come from the AppComponent, the repository and an EnterpriseInfoUseCase. The repository provider
 * feeds four members injectors. The presenter is cached per component with DoubleCheck, while the
 * adapter and its ViewHolderFactory get no caching here. initialize builds every provider before
 * its consumers and ends with the activity's members injector.
 */
package com.netease.bimdesk.ui.di2;

import android.support.v7.widget.GridLayoutManager;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.EnterpriseInfoUseCase;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCase2;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCaseFactory2;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCaseMembersInjector2;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase_Factory;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.ProjectMemberListUseCase;
import com.netease.bimdesk.domain.usecase.UserListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ProjectMemberListUseCaseMembersInjector;
import com.netease.bimdesk.ui.base.ActivityFactory;
import com.netease.bimdesk.ui.presenter.ProjectMenuPresenter;
import com.netease.bimdesk.ui.presenter.ProjectMenuPresenter_Factory;
import com.netease.bimdesk.ui.presenter.ProjectMenuPresenter_MembersInjector;
import com.netease.bimdesk.ui.view.activity.ProjectMenuActivity;
import com.netease.bimdesk.ui.view.activity.ProjectMenuActivityMembersInjector;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterProvider;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterMembersInjector;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryProvider;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProjectMenuComponent implements ProjectMenuActivityComponent {
  /**
   * Supplied by the activity module and passed to the presenter injector, not to the activity
   * injector.
   */
  private Provider<ProjectMenuActivity> activity;

  private Provider<BimRepository> appContext;

  private MembersInjector<ProjectMemberListUseCase> userListProvider;

  private Provider<ProjectMemberListUseCase> userList;

  private MembersInjector<ProjectDetailUseCase2> projectDetailProvider;

  private Provider<ProjectDetailUseCase2> projectDetail;

  /**
   * Read straight from the AppComponent rather than built over the repository provider.
   */
  private Provider<EnterpriseInfoUseCase> enterpriseInfo;

  private MembersInjector<StoreEventUseCase> storeEventProvider;

  private Provider<StoreEventUseCase> storeEvent;

  private MembersInjector<ProjectMenuPresenter> projectMenuProvider;

  private Provider<ProjectMenuPresenter> projectMenu;

  /**
   * Also comes from the activity module. It is handed directly to the activity injector with no
   * use case involved.
   */
  private Provider<GridLayoutManager> gridLayoutManager;

  private MembersInjector<NoticesAdapter.ViewHolderFactory> viewHolderFactoryProvider;

  private Provider<NoticesAdapter.ViewHolderFactory> viewHolderFactory;

  private MembersInjector<NoticesAdapter> adapterInjector;

  private Provider<NoticesAdapter> noticesAdapter;

  private MembersInjector<ProjectMenuActivity> menuInjector;

  private ProjectMenuComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned first, though only the presenter injector reads it.
    this.activity =
        ActivityFactory.create(builder.projectMenuActivityModule);

    // The anonymous factory captures builder.appComponent at creation and asks it for the
    // repository on every get. A null result throws NullPointerException with the message below.
    this.appContext =
        new Factory<BimRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each use case here gets a members injector over appContext first, then a provider built from
    // that injector; reversing the pair would pass null.
    this.userListProvider = ProjectMemberListUseCaseMembersInjector.create(appContext);

    this.userList = UserListUseCaseFactory.create(userListProvider);

    this.projectDetailProvider = ProjectDetailUseCaseMembersInjector2.create(appContext);

    this.projectDetail = ProjectDetailUseCaseFactory2.create(projectDetailProvider);

    // Like appContext, this provider asks the AppComponent on each get and throws
    // NullPointerException if it returns null.
    this.enterpriseInfo =
        new Factory<EnterpriseInfoUseCase>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public EnterpriseInfoUseCase get() {
            return Preconditions.checkNotNull(
                appComponent.enterpriseInfoUseCase(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.storeEventProvider = StoreEventUseCase_MembersInjector.create(appContext);

    this.storeEvent = StoreEventUseCase_Factory.create(storeEventProvider);

    // Five inputs, in the order create expects: activity, member list, project detail, enterprise
    // info and event store.
    this.projectMenuProvider =
        ProjectMenuPresenter_MembersInjector.create(
            activity, userList, projectDetail, enterpriseInfo, storeEvent);

    // DoubleCheck makes every get on this component return the first presenter it builds.
    this.projectMenu = DoubleCheck.provider(ProjectMenuPresenter_Factory.create(projectMenuProvider));

    this.gridLayoutManager =
        ProjectMenuGridFactory.create(builder.projectMenuActivityModule);

    // The ViewHolderFactory receives the repository provider directly, not a use case.
    this.viewHolderFactoryProvider = ViewHolderFactoryMembersInjector.create(appContext);

    this.viewHolderFactory =
        ViewHolderFactoryProvider.create(viewHolderFactoryProvider);

    // The adapter chain runs injector then provider, and neither step is wrapped in DoubleCheck.
    this.adapterInjector = NoticesAdapterMembersInjector.create(viewHolderFactory);

    this.noticesAdapter = NoticesAdapterProvider.create(adapterInjector);

    // Assigned last because it takes the presenter, grid and adapter providers built above.
    this.menuInjector =
        ProjectMenuActivityMembersInjector.create(projectMenu, gridLayoutManager, noticesAdapter);
  }

  @Override
  public void inject(ProjectMenuActivity projectMenuActivity) {
    menuInjector.injectMembers(projectMenuActivity);
  }

  public static final class Builder {
    private ProjectMenuActivityComponent.ProjectMenuActivityModule projectMenuActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so with both missing the module is reported.
     */
    public ProjectMenuActivityComponent build() {
      if (projectMenuActivityModule == null) {
        throw new IllegalStateException(
            ProjectMenuActivityComponent.ProjectMenuActivityModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ProjectMenuComponent(this);
    }

    /**
     * A null argument is rejected at once with NullPointerException. This one module supplies both
     * the activity and the grid layout manager.
     */
    public Builder projectMenuActivityModule(
        ProjectMenuActivityComponent.ProjectMenuActivityModule projectMenuActivityModule) {
      this.projectMenuActivityModule = Preconditions.checkNotNull(projectMenuActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
