/*
 * Wires the modify-project-role screen. A BimRepository from the AppComponent feeds the add-member
 * use case, which together with an activity provider built from the module feeds the presenter.
 * The presenter provider then feeds the activity's members injector. Setup runs once in
 * initialize, and Builder.build requires both the module and the AppComponent first. The presenter
 * provider is wrapped in DoubleCheck, so one component hands out the same presenter on every
 * request.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.DoubleCheck;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.AddProjectMemberUseCase;
import com.netease.bimdesk.domain.usecase.AddProjectMemberUseCaseFactory;
import com.netease.bimdesk.domain.usecase.AddProjectMemberUseCaseMembersInjector;
import com.netease.bimdesk.ui.base.ActivityFactory;
import com.netease.bimdesk.ui.presenter.ModifyProjectRolePresenter;
import com.netease.bimdesk.ui.presenter.ModifyProjectRolePresenterFactory;
import com.netease.bimdesk.ui.presenter.ModifyProjectRolePresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.ModifyProjectRoleActivity;
import com.netease.bimdesk.ui.view.activity.ModifyProjectRoleActivityMembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModifyProjectRoleComponent implements ModifyProjectRoleActivityComponent {
  private Provider<BimRepository> sessionProvider;

  private MembersInjector<AddProjectMemberUseCase> addProjectMemberUseCaseMembersInjector;

  private Provider<AddProjectMemberUseCase> addProjectMemberUseCaseProvider;

  private Provider<ModifyProjectRoleActivity> activityProvider;

  private MembersInjector<ModifyProjectRolePresenter> modifyProjectRolePresenterMembersInjector;

  private Provider<ModifyProjectRolePresenter> modifyProjectRolePresenterProvider;

  private MembersInjector<ModifyProjectRoleActivity> modifyProjectRoleActivityMembersInjector;

  private ModifyProjectRoleComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call captures the argument's
   * current value; the use-case provider and activity provider must exist before the presenter
   * injector is made.
   */
  private void initialize(Builder builder) {

    this.sessionProvider =
        new Factory<BimRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            // A null repository from the AppComponent throws a NullPointerException with this
            // message instead of reaching the use case.
            return Preconditions.checkNotNull(
                appComponent.bimRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.addProjectMemberUseCaseMembersInjector = AddProjectMemberUseCaseMembersInjector.create(sessionProvider);

    this.addProjectMemberUseCaseProvider = AddProjectMemberUseCaseFactory.create(addProjectMemberUseCaseMembersInjector);

    // Built from the module passed to the builder; this is the only place this component reads the
    // module.
    this.activityProvider = ActivityFactory.create(builder.module);

    this.modifyProjectRolePresenterMembersInjector =
        ModifyProjectRolePresenterMembersInjector.create(
            addProjectMemberUseCaseProvider, activityProvider);

    // DoubleCheck creates the presenter on the first get() and returns that same object
    // afterwards, so repeated inject calls on this component share one presenter.
    this.modifyProjectRolePresenterProvider =
        DoubleCheck.provider(ModifyProjectRolePresenterFactory.create(modifyProjectRolePresenterMembersInjector));

    this.modifyProjectRoleActivityMembersInjector =
        ModifyProjectRoleActivityMembersInjector.create(modifyProjectRolePresenterProvider);
  }

  @Override
  public void inject(ModifyProjectRoleActivity activity) {
    modifyProjectRoleActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private ModifyProjectRoleActivityComponent.ModifyProjectRoleActivityModule module;

    private Builder() {}

    /**
     * Checks the module first, then the AppComponent, throwing IllegalStateException naming
     * whichever is missing first; each call returns a fresh component with its own presenter
     * cache.
     */
    public ModifyProjectRoleActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            ModifyProjectRoleActivityComponent.ModifyProjectRoleActivityModule.class
                    .getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ModifyProjectRoleComponent(this);
    }

    public Builder module(
        ModifyProjectRoleActivityComponent.ModifyProjectRoleActivityModule module) {
      // Null is rejected here with a NullPointerException; build's checks only catch an unset
      // value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
