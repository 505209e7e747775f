/*
 * Assembles the ProjectDetailPresenter for CreateProjectActivity from three inputs. The first is
 * an OrganizationView from the Builder's module. The second is a GetProjectDetailUseCase fed by
 * the AppComponent's BimRepository, and the third is an OrganizationListUseCase fed by its
 * DataRepository. initialize builds each use case as a members injector plus a factory, then
 * passes both use-case providers and the view to the presenter's injector. It ends with an
 * activity injector that takes only the presenter provider, and build() needs both a module and an
 * AppComponent.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.repository.DataRepository;
import com.netease.bimdesk.domain.usecase.GetProjectDetailUseCase;
import com.netease.bimdesk.domain.usecase.GetProjectDetailUseCaseFactory;
import com.netease.bimdesk.domain.usecase.GetProjectDetailUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.OrganizationListUseCase;
import com.netease.bimdesk.domain.usecase.OrganizationListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.OrganizationListUseCaseMembersInjector;
import com.netease.bimdesk.ui.presenter.ProjectDetailPresenter;
import com.netease.bimdesk.ui.presenter.ProjectDetailPresenterFactory;
import com.netease.bimdesk.ui.presenter.ProjectDetailPresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.CreateProjectActivity;
import com.netease.bimdesk.ui.view.activity.CreateProjectActivityMembersInjector;
import com.netease.bimdesk.ui.view.contract.OrganizationView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCreateProjectComponent implements CreateProjectActivityProvider {
  /**
   * Derived from the module passed to the Builder rather than from the AppComponent.
   */
  private Provider<OrganizationView> organizationViewProvider;

  private MembersInjector<CreateProjectActivity> injector;

  private Provider<BimRepository> bimRepositoryProvider;

  private MembersInjector<GetProjectDetailUseCase> getProjectDetailUseCaseMembersInjector;

  private Provider<GetProjectDetailUseCase> getProjectDetailUseCaseProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private MembersInjector<OrganizationListUseCase> organizationListUseCaseMembersInjector;

  private Provider<OrganizationListUseCase> organizationListUseCaseProvider;

  private MembersInjector<ProjectDetailPresenter> projectDetailPresenterMembersInjector;

  private Provider<ProjectDetailPresenter> projectDetailPresenterProvider;

  private DaggerCreateProjectComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned first because the presenter injector reads it. The module is not null here because
    // build() refuses to construct the component without one.
    this.organizationViewProvider =
        CreateProjectViewFactory.create(builder.module);

    // Each get() calls bimRepository() on the AppComponent captured at initialization. A null
    // result throws NullPointerException with the message below.
    this.bimRepositoryProvider =
        new Factory<BimRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getProjectDetailUseCaseMembersInjector =
        GetProjectDetailUseCaseMembersInjector.create(bimRepositoryProvider);

    this.getProjectDetailUseCaseProvider =
        GetProjectDetailUseCaseFactory.create(getProjectDetailUseCaseMembersInjector);

    // The organization list draws on the AppComponent's DataRepository, not the BimRepository used
    // for project detail, so the two use cases use different repositories.
    this.dataRepositoryProvider =
        new Factory<DataRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.organizationListUseCaseMembersInjector =
        OrganizationListUseCaseMembersInjector.create(dataRepositoryProvider);

    this.organizationListUseCaseProvider =
        OrganizationListUseCaseFactory.create(organizationListUseCaseMembersInjector);

    // Arguments are positional: view, project-detail use case, then organization-list use case.
    // All three fields are assigned above, so none is captured as null.
    this.projectDetailPresenterMembersInjector =
        ProjectDetailPresenterMembersInjector.create(
            organizationViewProvider, getProjectDetailUseCaseProvider, organizationListUseCaseProvider);

    // There is no DoubleCheck wrapper here, so each get() goes through the factory again and may
    // yield a fresh presenter.
    this.projectDetailPresenterProvider =
        ProjectDetailPresenterFactory.create(projectDetailPresenterMembersInjector);

    this.injector = CreateProjectActivityMembersInjector.create(projectDetailPresenterProvider);
  }

  @Override
  public void inject(CreateProjectActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private CreateProjectModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before appComponent. If both are missing, the error names the module
     * type only.
     */
    public CreateProjectActivityProvider build() {
      if (module == null) {
        throw new IllegalStateException(
            CreateProjectActivityProvider.CreateProjectModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCreateProjectComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException.
     */
    public Builder module(CreateProjectModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
