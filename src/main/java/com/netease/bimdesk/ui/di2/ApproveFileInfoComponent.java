/*
 * Builds the object graph that fills an ApproveFileInfoActivity from a module and the parent
 * AppComponent. Initialize turns the parent's repository into a file-info use case, combines it
 * with the activity supplied by the module to inject the presenter, and inject then gives that
 * presenter to the activity. The presenter provider is wrapped in DoubleCheck, so one component
 * hands the same presenter to every activity it injects.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ApproveFileInfoUseCase;
import com.netease.bimdesk.domain.usecase.ApproveFileInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ApproveFileInfoUseCaseMembersInjector;
import com.netease.bimdesk.ui.base.ActivityFactory;
import com.netease.bimdesk.ui.presenter.ApproveFileInfoPresenter;
import com.netease.bimdesk.ui.presenter.ApproveFileInfoPresenterFactory;
import com.netease.bimdesk.ui.presenter.ApproveFileInfoPresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.ApproveFileInfoActivity;
import com.netease.bimdesk.ui.view.activity.ApproveFileInfoActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApproveFileInfoComponent implements ApproveFileInfoActivityComponent {
  private MembersInjector<ApproveFileInfoUseCase> fileUseCaseLazy;

  private Provider<ApproveFileInfoUseCase> fileUseCaseProvider;

  private Provider<BimRepository> domainRepositoryProvider;

  private Provider<ApproveFileInfoActivity> activityProvider;

  private MembersInjector<ApproveFileInfoPresenter> presenterLazy;

  private Provider<ApproveFileInfoPresenter> presenterProvider;

  private MembersInjector<ApproveFileInfoActivity> activityLazy;

  private ApproveFileInfoComponent(ApproveFileInfoComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /** Returns a new builder for {@link ApproveFileInfoComponent}. */
  public static ApproveFileInfoComponentBuilder builder() {
    return new ApproveFileInfoComponentBuilder();
  }

  /**
   * The repository provider is assigned first because the use-case injector created next captures
   * it; the activity provider likewise has to exist before the presenter injector is made.
   */
  private void initialize(final ApproveFileInfoComponentBuilder builder) {
    // Repository taken from the parent application component.
    this.domainRepositoryProvider =
        new Factory<BimRepository>() {
          // The parent is read once when this factory is created; get calls bimRepository on it
          // each time and rejects a null result with NullPointerException.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.fileUseCaseLazy =
        ApproveFileInfoUseCaseMembersInjector.create(domainRepositoryProvider);
    this.fileUseCaseProvider = ApproveFileInfoUseCaseFactory.create(fileUseCaseLazy);
    // Provides the activity from the builder's module; the presenter receives it through its
    // members injector.
    this.activityProvider = ActivityFactory.create(builder.module);
    this.presenterLazy =
        ApproveFileInfoPresenterMembersInjector.create(fileUseCaseProvider, activityProvider);
    // DoubleCheck memoizes the first presenter built, so repeated inject calls on this component
    // share one presenter and its use case.
    this.presenterProvider = DoubleCheck.provider(ApproveFileInfoPresenterFactory.create(presenterLazy));
    this.activityLazy = ApproveFileInfoActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ApproveFileInfoActivity approveFileInfoActivity) {
    activityLazy.injectMembers(approveFileInfoActivity);
  }

  public static final class ApproveFileInfoComponentBuilder {
    private ApproveFileInfoActivityModule module;

    private AppComponent appComponent;

    private ApproveFileInfoComponentBuilder() {}

    public ApproveFileInfoActivityComponent build() {
      // Both inputs are required; the module is checked first, and each failure throws
      // IllegalStateException naming the missing type.
      if (module == null) {
        throw new IllegalStateException(ApproveFileInfoActivityComponent.ApproveFileInfoActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ApproveFileInfoComponent(this);
    }

    public ApproveFileInfoComponentBuilder setModule(ApproveFileInfoActivityModule module) {
      // Null is rejected at once with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ApproveFileInfoComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
