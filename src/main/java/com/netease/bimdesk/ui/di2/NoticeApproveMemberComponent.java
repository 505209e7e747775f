/*
 * Wires the notice approve-member screen. A BimRepository from the AppComponent feeds two use
 * cases, project member info and check upload state. These, with a ProjectMemberView provider from
 * the module, feed one ApproveMemberPresenter, which is cached with DoubleCheck and handed to the
 * activity's members injector. Everything is set up once in initialize after Builder.build
 * confirms both inputs are present.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.DoubleCheck;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.CheckUploadStateUseCase;
import com.netease.bimdesk.domain.usecase.ProjectMemberInfoUseCase;
import com.netease.bimdesk.domain.usecase.ProjectMemberInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ProjectMemberInfoUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ProvidedUseCaseFactory;
import com.netease.bimdesk.domain.usecase.TaskMembersInjector;
import com.netease.bimdesk.ui.presenter.ApproveMemberPresenter;
import com.netease.bimdesk.ui.presenter.ApproveMemberPresenterFactory;
import com.netease.bimdesk.ui.presenter.ApproveMemberPresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.NoticeApproveMemberActivity;
import com.netease.bimdesk.ui.view.activity.NoticeApproveMemberActivityMembersInjector;
import com.netease.bimdesk.ui.view.contract.ProjectMemberView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NoticeApproveMemberComponent implements NoticeApproveMemberActivityComponent {
  private Provider<BimRepository> sessionProvider;

  private MembersInjector<ProjectMemberInfoUseCase> projectMemberInfoUseCaseMembersInjector;

  private Provider<ProjectMemberInfoUseCase> projectMemberInfoUseCaseProvider;

  /**
   * Holds the injector from TaskMembersInjector, which fills CheckUploadStateUseCase objects.
   */
  private MembersInjector<CheckUploadStateUseCase> taskMembersInjector;

  private Provider<CheckUploadStateUseCase> checkUploadStateUseCaseProvider;

  private Provider<ProjectMemberView> projectMemberViewProvider;

  private MembersInjector<ApproveMemberPresenter> approveMemberPresenterMembersInjector;

  private Provider<ApproveMemberPresenter> approveMemberPresenterProvider;

  /**
   * Holds the activity's members injector, not a provider; inject applies it.
   */
  private MembersInjector<NoticeApproveMemberActivity> activityProvider;

  private NoticeApproveMemberComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before anything that takes them as an argument, because create captures
   * the field's current value and an unassigned field would pass null.
   */
  private void initialize(Builder builder) {

    this.sessionProvider =
        new Factory<BimRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            // A null repository from the AppComponent throws a NullPointerException with this
            // message here.
            return Preconditions.checkNotNull(
                appComponent.bimRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.projectMemberInfoUseCaseMembersInjector =
        ProjectMemberInfoUseCaseMembersInjector.create(sessionProvider);

    this.projectMemberInfoUseCaseProvider =
        ProjectMemberInfoUseCaseFactory.create(projectMemberInfoUseCaseMembersInjector);

    this.taskMembersInjector = TaskMembersInjector.create(sessionProvider);

    // The CheckUploadStateUseCase provider is built from the task injector above, so it must
    // follow that assignment.
    this.checkUploadStateUseCaseProvider =
        ProvidedUseCaseFactory.create(taskMembersInjector);

    this.projectMemberViewProvider = NoticeApproveMemberViewFactory.create(builder.module);

    // Arguments are member-info use case, check-upload-state use case, then view provider, in that
    // order.
    this.approveMemberPresenterMembersInjector =
        ApproveMemberPresenterMembersInjector.create(
            projectMemberInfoUseCaseProvider,
            checkUploadStateUseCaseProvider,
            projectMemberViewProvider);

    // DoubleCheck keeps the first presenter it creates and returns it on later requests from this
    // component.
    this.approveMemberPresenterProvider =
        DoubleCheck.provider(
            ApproveMemberPresenterFactory.create(approveMemberPresenterMembersInjector));

    this.activityProvider =
        NoticeApproveMemberActivityMembersInjector.create(approveMemberPresenterProvider);
  }

  @Override
  public void inject(NoticeApproveMemberActivity activity) {
    activityProvider.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private NoticeApproveMemberActivityComponent.NoticeApproveMemberActivityModule module;

    private Builder() {}

    /**
     * Module is checked before the AppComponent; a missing one throws IllegalStateException with
     * its class name.
     */
    public NoticeApproveMemberActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            NoticeApproveMemberActivityComponent.NoticeApproveMemberActivityModule.class
                    .getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NoticeApproveMemberComponent(this);
    }

    public Builder module(NoticeApproveMemberActivityComponent.NoticeApproveMemberActivityModule module) {
      // Rejects null with a NullPointerException at the call.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
