/*
 * Builds what an IndexSelectPrjMemberActivity needs: a SelectPrjMemberPresenter, a layout manager,
 * a drawable and a list adapter. The Builder collects the module and AppComponent. initialize
 * wires the view and repositories first, then the use cases, then the presenter, then the
 * remaining module providers and the adapter, and ends with the activity's members injector.
 * inject applies that injector, which pulls values from the providers at that moment. No provider
 * here is wrapped in DoubleCheck, so this component adds no caching.
 */
package com.netease.bimdesk.ui.di;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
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
import com.netease.bimdesk.ui.view.activity.IndexSelectPrjMemberActivity;
import com.netease.bimdesk.ui.view.activity.IndexSelectPrjMemberActivityMembersInjector;
import com.netease.bimdesk.ui.view.adapter.IndexSelectPrjMemberAdapter;
import com.netease.bimdesk.ui.view.adapter.PresenterFactory;
import com.netease.bimdesk.ui.view.contract.UserListView;
import javax.inject.Provider;

/**
 * Builds the injection graph for IndexSelectPrjMemberActivity. The module supplies the view,
 * layout manager, drawable and activity. AppComponent supplies the two repositories behind the six
 * use cases that feed SelectPrjMemberPresenter.
 */
public final class DaggerIndexSelectPrjMemberComponent implements IndexSelectPrjMemberComponent {
  /**
   * Comes from the module through UserListViewFactory and is handed to the presenter as its first
   * input.
   */
  private Provider<UserListView> userListViewProvider;
  private Provider<BimRepository> bimRepositoryProvider;
  /**
   * These two fields hold ProjectMemberListUseCase, which is filled from the BimRepository
   * provider.
   */
  private MembersInjector<ProjectMemberListUseCase> userListUseCaseMembersInjector;
  private Provider<ProjectMemberListUseCase> userListUseCaseProvider;
  /**
   * Used by ProjectUserListUseCase, UpdateMemberListUseCase and UserIdsUseCase.
   */
  private Provider<DataRepository> dataRepositoryProvider;
  private MembersInjector<ProjectUserListUseCase> projectUserListUseCaseMembersInjector;
  private Provider<ProjectUserListUseCase> projectUserListUseCaseProvider;
  private MembersInjector<UpdateMemberListUseCase> updateMemberListUseCaseMembersInjector;
  private Provider<UpdateMemberListUseCase> updateMemberListUseCaseProvider;
  private MembersInjector<UserIdsUseCase> userIdsMembersInjector;
  private Provider<UserIdsUseCase> userIdsProvider;
  private MembersInjector<SaveStoreEventUseCase> storeEventMembersInjector;
  private Provider<SaveStoreEventUseCase> storeEventProvider;
  private MembersInjector<SelectPrjMemberPresenter>
      projectMemberPresenterMembersInjector;
  private Provider<SelectPrjMemberPresenter> projectMemberPresenterProvider;
  /**
   * These three module-backed providers serve the activity's own fields. The Activity provider
   * also feeds the adapter.
   */
  private Provider<LinearLayoutManager> layoutManagerProvider;
  private Provider<BitmapDrawable> drawableProvider;
  private Provider<Activity> activityProvider;
  /**
   * The adapter gets its Activity through activityProvider, and its own members are not injected.
   */
  private Provider<IndexSelectPrjMemberAdapter> adapterProvider;
  private MembersInjector<IndexSelectPrjMemberActivity>
      indexSelectPrjMemberActivityMembersInjector;

  /**
   * The assert is checked only when JVM assertions are enabled. build() always passes a non-null
   * Builder.
   */
  private DaggerIndexSelectPrjMemberComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call takes the current field values. bimRepositoryProvider
   * must exist before both use cases that read it. activityProvider must exist before
   * adapterProvider, and every provider before the activity injector.
   */
  private void initialize(final Builder builder) {

    this.userListViewProvider =
        UserListViewFactory.create(builder.indexSelectPrjMemberModule);

    // Asks AppComponent on every get(). A null repository throws NullPointerException with the
    // message below.
    this.bimRepositoryProvider =
        new Factory<BimRepository>() {
          // Captured when initialize runs, so later calls on the Builder do not reach this
          // component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userListUseCaseMembersInjector =
        ProjectMemberListUseCaseMembersInjector.create(bimRepositoryProvider);

    // UserListUseCaseFactory produces the ProjectMemberListUseCase type held by this field.
    this.userListUseCaseProvider = UserListUseCaseFactory.create(userListUseCaseMembersInjector);

    // Its own AppComponent copy and null check, separate from bimRepositoryProvider above.
    this.dataRepositoryProvider =
        new Factory<DataRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.projectUserListUseCaseMembersInjector =
        ProjectUserListUseCase_MembersInjector.create(dataRepositoryProvider);

    this.projectUserListUseCaseProvider =
        ProjectUserListUseCase_Factory.create(projectUserListUseCaseMembersInjector);

    // UpdateMemberListUseCase is filled by DeskUseCaseMembersInjector using the DataRepository
    // provider.
    this.updateMemberListUseCaseMembersInjector =
        DeskUseCaseMembersInjector.create(dataRepositoryProvider);

    this.updateMemberListUseCaseProvider =
        UpdateMemberListUseCaseFactory.create(updateMemberListUseCaseMembersInjector);

    this.userIdsMembersInjector = UserIdsUseCaseMembersInjector.create(dataRepositoryProvider);

    this.userIdsProvider = UserIdsUseCaseFactory.create(userIdsMembersInjector);

    // SaveStoreEventUseCase shares the BimRepository provider with ProjectMemberListUseCase. The remaining
    // use cases take DataRepository.
    this.storeEventMembersInjector = SaveStoreEventUseCaseMembersInjector.create(bimRepositoryProvider);

    this.storeEventProvider = SaveStoreEventUseCaseFactory.create(storeEventMembersInjector);

    // The arguments are positional: the view provider first, then five use-case providers in this
    // order: ProjectMemberListUseCase, ProjectUserListUseCase, UpdateMemberListUseCase,
    // UserIdsUseCase, SaveStoreEventUseCase. Keep this order when changing the list.
    this.projectMemberPresenterMembersInjector =
        SelectPrjMemberPresenterMembersInjector.create(
            userListViewProvider,
            userListUseCaseProvider,
            projectUserListUseCaseProvider,
            updateMemberListUseCaseProvider,
            userIdsProvider,
            storeEventProvider);

    this.projectMemberPresenterProvider =
        SelectPrjMemberPresenterFactory.create(projectMemberPresenterMembersInjector);

    // This and the next two providers read the same module instance as userListViewProvider, which
    // the Builder set once.
    this.layoutManagerProvider =
        LayoutManagerFactory.create(builder.indexSelectPrjMemberModule);

    this.drawableProvider =
        DrawableFactory.create(builder.indexSelectPrjMemberModule);

    this.activityProvider = ActivityFactory.create(builder.indexSelectPrjMemberModule);

    // MembersInjectors.noOp() leaves the adapter's members untouched. PresenterFactory receives
    // only the Activity provider as input.
    this.adapterProvider = PresenterFactory.create(MembersInjectors.<IndexSelectPrjMemberAdapter>noOp(), activityProvider);

    // The arguments are positional: presenter, layout manager, drawable, adapter.
    this.indexSelectPrjMemberActivityMembersInjector =
        IndexSelectPrjMemberActivityMembersInjector.create(
            projectMemberPresenterProvider,
            layoutManagerProvider,
            drawableProvider,
            adapterProvider);
  }

  /**
   * Call with an existing activity. Each call pulls fresh values through the providers assigned in
   * initialize.
   */
  @Override
  public void inject(IndexSelectPrjMemberActivity indexSelectPrjMemberActivity) {
    indexSelectPrjMemberActivityMembersInjector.injectMembers(indexSelectPrjMemberActivity);
  }

  /**
   * Both setters must be called before build(), in any order.
   */
  public static final class Builder {
    private IndexSelectPrjMemberComponent.IndexSelectPrjMemberModule indexSelectPrjMemberModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first. builder().build() with neither value set reports the module's
     * name, and setting only the module then fails on AppComponent.
     */
    public IndexSelectPrjMemberComponent build() {
      if (indexSelectPrjMemberModule == null) {
        throw new IllegalStateException(
            IndexSelectPrjMemberComponent.IndexSelectPrjMemberModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIndexSelectPrjMemberComponent(this);
    }

    /**
     * Null is rejected immediately by checkNotNull. Returns this for chaining.
     */
    public Builder indexSelectPrjMemberModule(
        IndexSelectPrjMemberComponent.IndexSelectPrjMemberModule indexSelectPrjMemberModule) {
      this.indexSelectPrjMemberModule = Preconditions.checkNotNull(indexSelectPrjMemberModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
