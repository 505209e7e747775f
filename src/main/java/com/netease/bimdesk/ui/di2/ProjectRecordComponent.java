/*
 * Wires ProjectRecordFragment with a ProjectRecordPresenter. The fragment from the module and a
 * RecordPageUseCase built over the AppComponent's repository feed the presenter. The presenter is
 * cached per component with DoubleCheck and then set on the fragment by inject. Builder needs both
 * the fragment module and the AppComponent before build succeeds.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.RecordPageUseCase;
import com.netease.bimdesk.domain.usecase.RecordPageUseCaseFactory;
import com.netease.bimdesk.domain.usecase.RecordPageUseCaseMembersInjector;
import com.netease.bimdesk.ui.base.FragmentFactory;
import com.netease.bimdesk.ui.presenter.ProjectRecordPresenter;
import com.netease.bimdesk.ui.presenter.ProjectRecordPresenter_Factory;
import com.netease.bimdesk.ui.presenter.ProjectRecordPresenter_MembersInjector;
import com.netease.bimdesk.ui.view.fragment.ProjectRecordFragment;
import com.netease.bimdesk.ui.view.fragment.ProjectRecordFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProjectRecordComponent implements ProjectRecordFragmentComponent {
  /**
   * Provided from the module and passed to the presenter injector alongside the use case.
   */
  private Provider<ProjectRecordFragment> fragment;

  private Provider<BimRepository> appContext;

  private MembersInjector<RecordPageUseCase> recordPageProvider;

  private Provider<RecordPageUseCase> recordPage;

  private MembersInjector<ProjectRecordPresenter> recordPresenterProvider;

  private Provider<ProjectRecordPresenter> recordPresenter;

  /**
   * Built last in initialize from the cached presenter provider; inject only delegates to it.
   */
  private MembersInjector<ProjectRecordFragment> recordInjector;

  private ProjectRecordComponent(Builder builder) {
    // Only Builder.build calls this constructor, and the assert only fires when JVM assertions are
    // enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Built first, from the module alone, since it depends on nothing else here.
    this.fragment = FragmentFactory.create(builder.projectRecordFragmentModule);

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

    this.recordPageProvider = RecordPageUseCaseMembersInjector.create(appContext);

    this.recordPage = RecordPageUseCaseFactory.create(recordPageProvider);

    // Needs both the fragment provider and the use-case provider, so it must come after them.
    this.recordPresenterProvider =
        ProjectRecordPresenter_MembersInjector.create(fragment, recordPage);

    // DoubleCheck caches the first injected presenter for the life of this component.
    this.recordPresenter =
        DoubleCheck.provider(ProjectRecordPresenter_Factory.create(recordPresenterProvider));

    this.recordInjector = ProjectRecordFragmentMembersInjector.create(recordPresenter);
  }

  @Override
  public void inject(ProjectRecordFragment projectRecordFragment) {
    // Every fragment injected here receives the same cached presenter.
    recordInjector.injectMembers(projectRecordFragment);
  }

  public static final class Builder {
    private ProjectRecordFragmentComponent.ProjectRecordFragmentModule projectRecordFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so with both missing the module is named.
     */
    public ProjectRecordFragmentComponent build() {
      if (projectRecordFragmentModule == null) {
        throw new IllegalStateException(
            ProjectRecordFragmentComponent.ProjectRecordFragmentModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ProjectRecordComponent(this);
    }

    /**
     * A null module is rejected immediately with NullPointerException; calling again replaces the
     * stored value.
     */
    public Builder projectRecordFragmentModule(
        ProjectRecordFragmentComponent.ProjectRecordFragmentModule projectRecordFragmentModule) {
      this.projectRecordFragmentModule =
          Preconditions.checkNotNull(projectRecordFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
