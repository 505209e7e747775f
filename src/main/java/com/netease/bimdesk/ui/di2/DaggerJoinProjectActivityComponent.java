/*
 * Wires the providers that fill a JoinProjectActivity's members from a JoinProjectActivityModule
 * and an AppComponent. Two use cases share the AppComponent's BimRepository: ProjectExistsUseCase,
 * made by UseCaseFactory, and ChangePasswordUseCase. With the SearchableView from the module they
 * go into ProjectJoinPresenter, which is cached once per component. inject() gives the activity
 * that presenter's provider, and build() requires both builder inputs.
 */
package com.netease.bimdesk.ui.di2;

import dagger.MembersInjector;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ChangePasswordUseCase;
import com.netease.bimdesk.domain.usecase.ChangePasswordUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ChangePasswordUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ProjectExistsUseCase;
import com.netease.bimdesk.domain.usecase.UseCaseFactory;
import com.netease.bimdesk.ui.presenter.ProjectJoinPresenter;
import com.netease.bimdesk.ui.presenter.ProjectJoinPresenterFactory;
import com.netease.bimdesk.ui.presenter.ProjectJoinPresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.JoinProjectActivity;
import com.netease.bimdesk.ui.view.activity.JoinProjectActivityMembersInjector;
import com.netease.bimdesk.ui.view.contract.SearchableView;

public final class DaggerJoinProjectActivityComponent implements JoinProjectActivityComponent {
  /**
   * Always true, so the constructor's builder assertion never runs.
   */
  private static final boolean $assertionsDisabled;

  private javax.inject.Provider<BimRepository> coreProvider;

  /**
   * Unlike ChangePasswordUseCase, it has no injector field; UseCaseFactory takes the repository
   * provider directly.
   */
  private javax.inject.Provider<ProjectExistsUseCase> projectExistsUseCaseProvider;

  private MembersInjector<ChangePasswordUseCase> changePasswordUseCaseMembersInjector;

  private javax.inject.Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  /**
   * Supplies the SearchableView that JoinProjectViewFactory builds from the module.
   */
  private javax.inject.Provider<SearchableView> searchableViewProvider;

  private MembersInjector<ProjectJoinPresenter> projectJoinPresenterMembersInjector;

  private javax.inject.Provider<ProjectJoinPresenter> projectJoinPresenterProvider;

  private MembersInjector<JoinProjectActivity> joinProjectInjectorProvider;

  static {
    $assertionsDisabled = true;
  }

  private DaggerJoinProjectActivityComponent(JoinProjectActivityComponentBuilder builder) {
    if (!$assertionsDisabled && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static JoinProjectActivityComponentBuilder builder() {
    return new JoinProjectActivityComponentBuilder();
  }

  /**
   * Each create() reads the fields passed to it at call time, so every provider is assigned before
   * the call that uses it.
   */
  private void initialize(final JoinProjectActivityComponentBuilder builder) {

    // Asks appComponent.bimRepository() on each get() and throws NullPointerException on null; the
    // AppComponent is captured at creation.
    this.coreProvider =
            new dagger.internal.Factory<BimRepository>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public BimRepository get() {
                return dagger.internal.Preconditions.checkNotNull(
                        appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
              }
            };

    // the use case has no injected members, so a no-op injector is passed
    this.projectExistsUseCaseProvider = UseCaseFactory.create(dagger.internal.MembersInjectors.noOp(), coreProvider);

    // Uses the usual pair: an injector over the repository provider, then a factory over that
    // injector.
    this.changePasswordUseCaseMembersInjector = ChangePasswordUseCaseMembersInjector.create(coreProvider);
    this.changePasswordUseCaseProvider = ChangePasswordUseCaseFactory.create(changePasswordUseCaseMembersInjector);

    this.searchableViewProvider = JoinProjectViewFactory.create(builder.joinProjectActivityModule);

    // The two use-case providers and the view provider must all be assigned before this call.
    this.projectJoinPresenterMembersInjector = ProjectJoinPresenterMembersInjector.create(
            projectExistsUseCaseProvider, changePasswordUseCaseProvider, searchableViewProvider);

    // DoubleCheck keeps the first ProjectJoinPresenter, so repeated injections through one
    // component share it.
    this.projectJoinPresenterProvider = dagger.internal.DoubleCheck.provider(ProjectJoinPresenterFactory.create(projectJoinPresenterMembersInjector));

    this.joinProjectInjectorProvider = JoinProjectActivityMembersInjector.create(projectJoinPresenterProvider);
  }

  @Override
  public void inject(JoinProjectActivity activity) {
    joinProjectInjectorProvider.injectMembers(activity);
  }

  public static final class JoinProjectActivityComponentBuilder {
    private JoinProjectActivityComponent.JoinProjectActivityModule joinProjectActivityModule;

    private AppComponent appComponent;

    private JoinProjectActivityComponentBuilder() {
    }

    /**
     * The module is checked before the AppComponent, so with neither set the exception names
     * JoinProjectActivityModule.
     */
    public JoinProjectActivityComponent build() {
      if (joinProjectActivityModule == null) {
        throw new IllegalStateException(
                JoinProjectActivityComponent.JoinProjectActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJoinProjectActivityComponent(this);
    }

    public JoinProjectActivityComponentBuilder joinProjectActivityModule(
            JoinProjectActivityComponent.JoinProjectActivityModule joinProjectActivityModule) {
      // A null module throws NullPointerException here.
      this.joinProjectActivityModule = dagger.internal.Preconditions.checkNotNull(joinProjectActivityModule);
      return this;
    }

    public JoinProjectActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
