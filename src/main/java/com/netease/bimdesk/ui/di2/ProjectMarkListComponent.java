/*
 * Wires ProjectMarkListFragment with a LabelPresenter. A repository provider from the AppComponent
 * backs two use-case providers. These, with a SelectableListView from the fragment module, feed
 * the presenter's members injector. The presenter provider is wrapped in DoubleCheck, so one
 * component hands the same LabelPresenter to every fragment it injects. The builder must receive
 * both the module and the AppComponent before build succeeds.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.LabelListUseCase2;
import com.netease.bimdesk.domain.usecase.LabelListUseCaseFactory2;
import com.netease.bimdesk.domain.usecase.LabelListUseCaseMembersInjector2;
import com.netease.bimdesk.domain.usecase.UpdateMemberRoleUseCase;
import com.netease.bimdesk.domain.usecase.UpdateMemberRoleUseCaseFactory;
import com.netease.bimdesk.domain.usecase.UpdateMemberRoleUseCaseMembersInjector;
import com.netease.bimdesk.ui.presenter.LabelPresenter;
import com.netease.bimdesk.ui.presenter.LabelPresenterProvider;
import com.netease.bimdesk.ui.presenter.ProjectListPresenter_MembersInjector;
import com.netease.bimdesk.ui.view.contract.SelectableListView;
import com.netease.bimdesk.ui.view.fragment.ProjectMarkListFragment;
import com.netease.bimdesk.ui.view.fragment.ProjectMarkListFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProjectMarkListComponent implements ProjectMarkListFragmentComponent {
  private Provider<BimRepository> appContext;

  /**
   * Each use case pairs a members injector with a provider created from it; the injector has to
   * exist before the provider is created.
   */
  private MembersInjector<LabelListUseCase2> labelListProvider;

  private Provider<LabelListUseCase2> labelList;

  private Provider<SelectableListView> markListView;

  private MembersInjector<UpdateMemberRoleUseCase> updateMemberRoleProvider;

  private Provider<UpdateMemberRoleUseCase> updateMemberRole;

  /**
   * Takes the label list, the view and the role-update providers, in that argument order.
   */
  private MembersInjector<LabelPresenter> labelPresenterProvider;

  private Provider<LabelPresenter> labelPresenter;

  private MembersInjector<ProjectMarkListFragment> markListInjector;

  private ProjectMarkListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The anonymous factory captures builder.appComponent at creation and asks it for the
    // repository on each get. A null result throws NullPointerException with the message below.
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

    this.labelListProvider = LabelListUseCaseMembersInjector2.create(appContext);

    this.labelList = LabelListUseCaseFactory2.create(labelListProvider);

    // This view is the only value drawn from the fragment module; it goes into the presenter
    // injector.
    this.markListView = ProjectMarkListViewFactory.create(builder.projectMarkListFragmentModule);

    this.updateMemberRoleProvider = UpdateMemberRoleUseCaseMembersInjector.create(appContext);

    this.updateMemberRole = UpdateMemberRoleUseCaseFactory.create(updateMemberRoleProvider);

    // Runs after all three of its inputs are assigned; an earlier position would pass null fields.
    this.labelPresenterProvider =
        ProjectListPresenter_MembersInjector.create(labelList, markListView, updateMemberRole);

    // DoubleCheck makes the first get build and inject the presenter and every later get return
    // it.
    this.labelPresenter =
        DoubleCheck.provider(LabelPresenterProvider.create(labelPresenterProvider));

    this.markListInjector = ProjectMarkListFragmentMembersInjector.create(labelPresenter);
  }

  @Override
  public void inject(ProjectMarkListFragment projectMarkListFragment) {
    // All fragments injected through this component receive the same cached LabelPresenter.
    markListInjector.injectMembers(projectMarkListFragment);
  }

  public static final class Builder {
    private ProjectMarkListFragmentComponent.ProjectMarkListFragmentModule
        projectMarkListFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so with both missing the module is reported.
     */
    public ProjectMarkListFragmentComponent build() {
      if (projectMarkListFragmentModule == null) {
        throw new IllegalStateException(
            ProjectMarkListFragmentComponent.ProjectMarkListFragmentModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ProjectMarkListComponent(this);
    }

    /**
     * A null module is rejected immediately with NullPointerException rather than at build time.
     */
    public Builder projectMarkListFragmentModule(
        ProjectMarkListFragmentComponent.ProjectMarkListFragmentModule
            projectMarkListFragmentModule) {
      this.projectMarkListFragmentModule =
          Preconditions.checkNotNull(projectMarkListFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
