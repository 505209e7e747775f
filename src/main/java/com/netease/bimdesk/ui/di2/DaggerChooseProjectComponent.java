/*
 * Builds the object graph for ChooseProjectActivity. A Builder collects a
 * ProjectChooserActivityModule and an AppComponent, and build() checks both and constructs the
 * component. initialize then chains providers and member injectors from the repository up to the
 * activity injector. The repository comes only from the AppComponent's bimRepository(), and it
 * feeds both the adapter's injector and the use case's injector. inject() fills an activity's
 * fields through the final injector, so both Builder setters must be called before build().
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ProjectDetailListUseCase;
import com.netease.bimdesk.domain.usecase.ProjectDetailListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ProjectDetailListUseCaseMembersInjector;
import com.netease.bimdesk.ui.presenter.ProjectListPresenter;
import com.netease.bimdesk.ui.presenter.ProjectListPresenterFactory;
import com.netease.bimdesk.ui.presenter.ProjectListPresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.ChooseProjectActivity;
import com.netease.bimdesk.ui.view.activity.ChooseProjectActivityMembersInjector;
import com.netease.bimdesk.ui.view.adapter.ProjectListAdapter;
import com.netease.bimdesk.ui.view.adapter.ProjectListAdapterProvider;
import com.netease.bimdesk.ui.view.adapter.ProjectListAdapterMembersInjector;
import com.netease.bimdesk.ui.view.contract.ProjectDetailListView;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerChooseProjectComponent implements ProjectChooserActivityProvider {
  private MembersInjector<ChooseProjectActivity> injector;

  private Provider<ProjectListAdapter> viewProvider;

  private MembersInjector<ProjectListAdapter> view;

  private Provider<BimRepository> repository;

  private Provider<ProjectDetailListView> projectDetailListViewProvider;

  private MembersInjector<ProjectDetailListUseCase> projectDetailListUseCaseMembersInjector;

  private Provider<ProjectDetailListUseCase> projectDetailListUseCaseProvider;

  private MembersInjector<ProjectListPresenter> projectListPresenterMembersInjector;

  private Provider<ProjectListPresenter> projectListPresenterProvider;

  /**
   * The assert only runs when JVM assertions are enabled. build() is the only caller shown and
   * passes itself, so initialize runs once per component.
   */
  private DaggerChooseProjectComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() asks the AppComponent again instead of caching, so the repository's lifetime is
    // whatever the AppComponent gives. A null return fails at once with a NullPointerException
    // carrying the message below.
    this.repository = new Factory<BimRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BimRepository get() {
        return Preconditions.checkNotNull(
            appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Order matters here: each create call reads the field's current value, so repository must
    // already be assigned or a null provider would be captured.
    this.view = ProjectListAdapterMembersInjector.create(repository);

    this.viewProvider = ProjectListAdapterProvider.create(view);

    this.projectDetailListViewProvider =
        ProjectViewFactory.create(builder.module);

    this.projectDetailListUseCaseMembersInjector =
        ProjectDetailListUseCaseMembersInjector.create(repository);

    this.projectDetailListUseCaseProvider =
        ProjectDetailListUseCaseFactory.create(projectDetailListUseCaseMembersInjector);

    this.projectListPresenterMembersInjector =
        ProjectListPresenterMembersInjector.create(projectDetailListViewProvider, projectDetailListUseCaseProvider);

    // DoubleCheck keeps the first presenter produced and returns that same instance on later get()
    // calls for this component. None of the other providers here is wrapped this way.
    this.projectListPresenterProvider =
        DoubleCheck.provider(ProjectListPresenterFactory.create(projectListPresenterMembersInjector));

    this.injector = ChooseProjectActivityMembersInjector.create(viewProvider, projectListPresenterProvider);
  }

  @Override
  public void inject(ChooseProjectActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private ProjectChooserActivityProvider.ProjectChooserActivityModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory. A missing module or appComponent throws IllegalStateException
     * naming the missing type before any provider is built.
     */
    public ProjectChooserActivityProvider build() {
      if (module == null) {
        throw new IllegalStateException(
            ProjectChooserActivityProvider.ProjectChooserActivityModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChooseProjectComponent(this);
    }

    /**
     * Passing null throws NullPointerException immediately, so build() only has to detect the
     * never-set case.
     */
    public Builder module(ProjectChooserActivityProvider.ProjectChooserActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
