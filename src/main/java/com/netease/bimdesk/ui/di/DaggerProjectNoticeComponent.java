/*
 * Gives a ProjectNoticeActivity a ProjectNoticePresenter whose inputs are the module's activity
 * and three use cases built over the two AppComponent repositories. The Builder must hold both the
 * module and AppComponent. initialize wires the activity, repositories and use cases, then the
 * presenter, and finally the activity injector that inject applies. The presenter provider caches
 * its first instance, so every activity injected through one component shares one presenter.
 */
package com.netease.bimdesk.ui.di;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.repository.DataRepository;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCase2;
import com.netease.bimdesk.domain.usecase.ModifyProjectUseCase;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCaseFactory2;
import com.netease.bimdesk.domain.usecase.ModifyProjectUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCaseMembersInjector2;
import com.netease.bimdesk.domain.usecase.ModifyProjectUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.RecordPageUseCase;
import com.netease.bimdesk.domain.usecase.RecordPageUseCaseFactory;
import com.netease.bimdesk.domain.usecase.RecordPageUseCaseMembersInjector;
import com.netease.bimdesk.ui.di2.AppComponent;
import com.netease.bimdesk.ui.di.module.ProvideActivityFactory;
import com.netease.bimdesk.ui.presenter.ProjectNoticePresenter;
import com.netease.bimdesk.ui.presenter.ProjectNoticePresenter_Factory;
import com.netease.bimdesk.ui.presenter.ProjectNoticePresenter_MembersInjector;
import com.netease.bimdesk.ui.view.activity.ProjectNoticeActivity;
import com.netease.bimdesk.ui.view.activity.ProjectNoticeActivityMembersInjector;
import javax.inject.Provider;

/**
 * Created only through Builder.build(), since the constructor is private.
 */
public final class DaggerProjectNoticeComponent implements ProjectNoticeComponent {
  private Provider<ProjectNoticeActivity> projectNoticeActivityProvider;
  /**
   * Holds no repository itself; every get() fetches one from AppComponent.
   */
  private Provider<DataRepository> dataRepositoryProvider;
  /**
   * These two fields, named projectDetailUseCase4, hold ModifyProjectUseCase.
   */
  private MembersInjector<ModifyProjectUseCase> projectDetailUseCase4MembersInjector;
  private Provider<ModifyProjectUseCase> projectDetailUseCase4Provider;
  private Provider<BimRepository> bimRepositoryProvider;
  private MembersInjector<ProjectDetailUseCase2> projectDetailUseCase2MembersInjector;
  private Provider<ProjectDetailUseCase2> projectDetailUseCase2Provider;
  private MembersInjector<RecordPageUseCase> recordPageUseCaseMembersInjector;
  private Provider<RecordPageUseCase> recordPageUseCaseProvider;
  private MembersInjector<ProjectNoticePresenter> projectNoticePresenterMembersInjector;
  private Provider<ProjectNoticePresenter> projectNoticePresenterProvider;
  private MembersInjector<ProjectNoticeActivity> projectNoticeActivityMembersInjector;

  /**
   * The assert runs only with JVM assertions enabled. build() always supplies a Builder.
   */
  private DaggerProjectNoticeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor. Each create call takes fields assigned earlier, so the
   * repository providers precede their use cases and the presenter precedes the activity injector.
   */
  private void initialize(final Builder builder) {

    // The activity is supplied through ProvideActivityFactory from the module, as in
    // DaggerInviteMemberComponent.
    this.projectNoticeActivityProvider =
        ProvideActivityFactory.create(builder.projectNoticeModule);

    this.dataRepositoryProvider =
        new Factory<DataRepository>() {
          // Captured when this factory is created, so changes to the Builder after build() are not
          // seen.
          private final AppComponent appComponent = builder.appComponent;

          // A null repository from AppComponent throws NullPointerException with the message
          // below.
          @Override
          public DataRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dataRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // ModifyProjectUseCase is built on DataRepository. ProjectDetailUseCase2 and
    // RecordPageUseCase are built on BimRepository.
    this.projectDetailUseCase4MembersInjector =
        ModifyProjectUseCaseMembersInjector.create(dataRepositoryProvider);

    this.projectDetailUseCase4Provider =
        ModifyProjectUseCaseFactory.create(projectDetailUseCase4MembersInjector);

    this.bimRepositoryProvider =
        new Factory<BimRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both BimRepository use cases share this one provider, and each fetch goes to AppComponent
    // separately.
    this.projectDetailUseCase2MembersInjector =
        ProjectDetailUseCaseMembersInjector2.create(bimRepositoryProvider);

    this.projectDetailUseCase2Provider =
        ProjectDetailUseCaseFactory2.create(projectDetailUseCase2MembersInjector);

    this.recordPageUseCaseMembersInjector =
        RecordPageUseCaseMembersInjector.create(bimRepositoryProvider);

    this.recordPageUseCaseProvider = RecordPageUseCaseFactory.create(recordPageUseCaseMembersInjector);

    // The arguments are positional, in this order: activity, ModifyProjectUseCase,
    // ProjectDetailUseCase2, RecordPageUseCase.
    this.projectNoticePresenterMembersInjector =
        ProjectNoticePresenter_MembersInjector.create(
            projectNoticeActivityProvider,
            projectDetailUseCase4Provider,
            projectDetailUseCase2Provider,
            recordPageUseCaseProvider);

    // DoubleCheck.provider creates the presenter on the first get() and returns that instance on
    // every later call.
    this.projectNoticePresenterProvider =
        DoubleCheck.provider(
            ProjectNoticePresenter_Factory.create(projectNoticePresenterMembersInjector));

    this.projectNoticeActivityMembersInjector =
        ProjectNoticeActivityMembersInjector.create(projectNoticePresenterProvider);
  }

  /**
   * Applies the injector to an activity that already exists. Repeat calls reuse the cached
   * presenter.
   */
  @Override
  public void inject(ProjectNoticeActivity projectNoticeActivity) {
    projectNoticeActivityMembersInjector.injectMembers(projectNoticeActivity);
  }

  public static final class Builder {
    private ProjectNoticeComponent.ProjectNoticeModule projectNoticeModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked before AppComponent, so with both missing the exception names the
     * module.
     */
    public ProjectNoticeComponent build() {
      if (projectNoticeModule == null) {
        throw new IllegalStateException(
            ProjectNoticeComponent.ProjectNoticeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProjectNoticeComponent(this);
    }

    /**
     * Rejects null immediately through checkNotNull. Returns this for chaining.
     */
    public Builder projectNoticeModule(ProjectNoticeComponent.ProjectNoticeModule projectNoticeModule) {
      this.projectNoticeModule = Preconditions.checkNotNull(projectNoticeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
