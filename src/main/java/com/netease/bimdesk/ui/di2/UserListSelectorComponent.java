/*
 * Sets up the object graph for UserListSelectorActivity. Most of it is UI parts drawn from the
 * view module: the activity, a layout resource id, a divider drawable and decoration, a section
 * indexer, a linear layout manager, an item animator and the search view. The layout id feeds the
 * mention view-holder factory, which, together with the activity, builds the MentionAdapter. The
 * repository backs the member-list and login-user use cases that form a MemberListPresenter. That
 * presenter's provider also serves as the DialogView for the refresh handler, and inject() passes
 * every piece to the activity.
 */
package com.netease.bimdesk.ui.di2;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ProjectMemberListUseCase;
import com.netease.bimdesk.domain.usecase.UserListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ProjectMemberListUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase_Factory;
import com.netease.bimdesk.ui.presenter.MemberListPresenter;
import com.netease.bimdesk.ui.presenter.MemberListPresenter_Factory;
import com.netease.bimdesk.ui.view.activity.UserListSelectorActivity;
import com.netease.bimdesk.ui.view.activity.UserListSelectorActivityMembersInjector;
import com.netease.bimdesk.ui.view.adapter.MentionAdapter;
import com.netease.bimdesk.ui.view.adapter.MentionAdapterFactory;
import com.netease.bimdesk.ui.view.adapter.MentionViewHolderFactoryFactory;
import com.netease.bimdesk.ui.view.contract.DialogView;
import com.netease.bimdesk.ui.view.contract.UserSearchView;
import com.netease.bimdesk.ui.view.widget.indexer.SectionIndexDecoration;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserListSelectorComponent implements UserListSelectorActivityComponent {
  private MembersInjector<UserListSelectorActivity> injector;

  private Provider<MemberListPresenter> presenter;

  /**
   * Integer taken from the view module; its only consumer is the MentionViewHolderFactory
   * provider.
   */
  private Provider<Integer> layoutResId;

  private Provider<Activity> activity;

  private Provider<in.srain.cube.views.ptr.PtrHandler> refreshView;

  private Provider<UserSearchView> view;

  private Provider<MentionAdapter> adapter;

  private Provider<RecyclerView.ItemAnimator> itemAnimator;

  private Provider<SectionIndexDecoration> indexer;

  private Provider<DividerItemDecoration> dividerDecoration;

  private Provider<LinearLayoutManager> layoutManager;

  private Provider<BitmapDrawable> divider;

  /**
   * Not a separate binding: it is the presenter provider itself, cast during initialize().
   */
  private Provider<DialogView> presenterView;

  private Provider<ProjectMemberListUseCase> dataSourceProvider;

  private MembersInjector<ProjectMemberListUseCase> dataSource;

  private Provider<BimRepository> apiService;

  private Provider<LoginUserUseCase> repositoryProvider;

  private MembersInjector<LoginUserUseCase> repository;

  private Provider<MentionAdapter.MentionViewHolderFactory> itemListener;

  /**
   * Called only from build(), so initialize() can read builder.viewModule and builder.appModule
   * without null checks.
   */
  private UserListSelectorComponent(UserListSelectorBuilder builder) {

    assert builder != null;
    initialize(builder);
  }

  public static UserListSelectorBuilder builder() {
    return new UserListSelectorBuilder();
  }

  /**
   * Order: activity and layoutResId come first because most UI factories below capture them. The
   * presenter must exist before presenterView, and refreshView needs both view and presenterView,
   * so it comes near the end.
   */
  private void initialize(final UserListSelectorBuilder builder) {

    this.activity = ProvideActivityFactory.create(builder.viewModule);

    this.layoutResId = ProvideIntegerFactory.create(builder.viewModule);

    this.itemListener = MentionViewHolderFactoryFactory.create(layoutResId);

    // With a no-op members-injector, the adapter gets no field injection after construction; its
    // only inputs are the activity and the view-holder factory.
    this.adapter =
        MentionAdapterFactory.create(
            MembersInjectors.noOp(), activity, itemListener);

    // One divider provider serves twice: dividerDecoration is built from it, and the activity
    // injector receives it directly.
    this.divider = ProvideDividerDrawableFactory.create(builder.viewModule, activity);

    this.dividerDecoration =
        DividerDecorationFactory.create(builder.viewModule, activity, divider);

    this.indexer = IndexerFactory.create(builder.viewModule, activity);

    this.layoutManager = LinearLayoutManagerFactory.create(builder.viewModule, activity);

    this.itemAnimator = ItemAnimatorFactory.create(builder.viewModule);

    this.view = SearchViewFactory.create(builder.viewModule);

    // Resolves the repository from the app component on each get(), throwing NullPointerException
    // with the quoted message on a null return.
    this.apiService =
        new Factory<BimRepository>() {
          private final AppComponent appComponent;

          {
            this.appComponent = builder.appModule;
          }

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dataSource = ProjectMemberListUseCaseMembersInjector.create(apiService);

    // This factory produces ProjectMemberListUseCase from the injector above, which gets its
    // repository from apiService.
    this.dataSourceProvider = UserListUseCaseFactory.create(dataSource);

    this.repository = LoginUserUseCase_MembersInjector.create(apiService);

    this.repositoryProvider = LoginUserUseCase_Factory.create(repository);

    // A constructor-based factory with a no-op members-injector. It is not wrapped in DoubleCheck,
    // so refreshView and the activity injector each call get() on this uncached provider.
    this.presenter =
        MemberListPresenter_Factory.create(
            MembersInjectors.noOp(), view, dataSourceProvider, repositoryProvider);

    // The raw, unchecked cast lets the presenter provider stand in as the DialogView provider, so
    // one provider fills both roles.
    this.presenterView = (Provider) presenter;

    // The refresh handler is built from the view module, the search view and presenterView, so it
    // comes after all three exist.
    this.refreshView = PtrFrameFactory.create(builder.viewModule, view, presenterView);

    // Eight providers go to the activity injector; refreshView and presenterView both trace back
    // to the same presenter provider.
    this.injector =
        UserListSelectorActivityMembersInjector.create(
            adapter,
            divider,
            dividerDecoration,
            indexer,
            layoutManager,
            itemAnimator,
            refreshView,
            presenterView);
  }

  @Override
  public void inject(UserListSelectorActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class UserListSelectorBuilder {

    private UserListSelectorActivityComponent.UserListSelectorActivityModule viewModule;

    private AppComponent appModule;

    private UserListSelectorBuilder() {}

    /**
     * Throws IllegalStateException if a module is missing, checking viewModule before appModule,
     * so with neither set only the view module is named.
     */
    public UserListSelectorActivityComponent build() {
      if (viewModule == null) {
        throw new IllegalStateException(
            UserListSelectorActivityComponent.UserListSelectorActivityModule.class
                    .getCanonicalName()
                + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserListSelectorComponent(this);
    }

    /**
     * checkNotNull rejects a null module at this call rather than in build().
     */
    public UserListSelectorBuilder viewModule(
        UserListSelectorActivityComponent.UserListSelectorActivityModule viewModule) {
      this.viewModule = Preconditions.checkNotNull(viewModule);
      return this;
    }

    public UserListSelectorBuilder appModule(
        AppComponent appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
