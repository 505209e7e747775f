/*
 * Builds the object graph that fills an ApproveDetailActivity. A builder collects the view module
 * and the parent AppComponent, initialize chains providers from the parent's repository through
 * three use cases into the presenter, and inject hands the presenter provider to the activity's
 * members injector. The providers are created once per component and kept in fields, but none is
 * wrapped in DoubleCheck, so nothing built here is memoized by this component and each presenter
 * request goes back to the factories. Inject only works on a component obtained from build,
 * because initialize is reached only through the constructor that build calls.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ApproveDetailUseCase;
import com.netease.bimdesk.domain.usecase.ApproveDetailUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ApproveDetailUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ApproveRevokeUseCase;
import com.netease.bimdesk.domain.usecase.ApproveRevokeUseCase_Factory;
import com.netease.bimdesk.domain.usecase.ApproveRevokeUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.UpdateProjectInfoUseCase;
import com.netease.bimdesk.domain.usecase.UpdateProjectInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.UpdateProjectInfoUseCaseMembersInjector;
import com.netease.bimdesk.ui.presenter.ApproveDetailPresenter;
import com.netease.bimdesk.ui.presenter.ApproveDetailPresenterFactory;
import com.netease.bimdesk.ui.presenter.ApproveDetailPresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.ApproveDetailActivity;
import com.netease.bimdesk.ui.view.activity.ApproveDetailActivityMembersInjector;
import com.netease.bimdesk.ui.view.contract.ApproveDetailWrapperView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApproveDetailComponent implements ApproveDetailActivityComponent {
  /**
   * View provider made from the builder's module; the presenter's members injector captures it.
   */
  private Provider<ApproveDetailWrapperView> presenterModuleProvider;

  private MembersInjector<ApproveDetailUseCase> approveUseCaseLazy;

  private Provider<ApproveDetailUseCase> approveUseCaseProvider;

  private Provider<BimRepository> domainRepositoryProvider;

  private MembersInjector<UpdateProjectInfoUseCase> detailUseCaseLazy;

  private Provider<UpdateProjectInfoUseCase> detailUseCaseProvider;

  private MembersInjector<ApproveRevokeUseCase> commentUseCaseLazy;

  private Provider<ApproveRevokeUseCase> commentUseCaseProvider;

  private MembersInjector<ApproveDetailPresenter> presenterLazy;

  private Provider<ApproveDetailPresenter> presenterProvider;

  private MembersInjector<ApproveDetailActivity> activityLazy;

  private ApproveDetailComponent(ApproveDetailComponentBuilder builder) {
    // Only checked when the JVM runs with assertions enabled; build never passes null.
    assert builder != null;
    initialize(builder);
  }

  /** Returns a new builder for {@link ApproveDetailComponent}. */
  public static ApproveDetailComponentBuilder builder() {
    return new ApproveDetailComponentBuilder();
  }

  /**
   * Each step reads fields assigned in earlier steps, so the order matters: a create call keeps
   * the provider value it is given at that moment, and moving a line above its inputs would hand a
   * null provider to the dependent.
   */
  private void initialize(final ApproveDetailComponentBuilder builder) {
    this.presenterModuleProvider = ApproveDetailViewFactory.create(builder.module);
    // Repository taken from the parent application component.
    this.domainRepositoryProvider =
        new Factory<BimRepository>() {
          // Each get asks the parent again, so any reuse of the repository is decided by
          // AppComponent; a null answer raises NullPointerException with the message below.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.approveUseCaseLazy = ApproveDetailUseCaseMembersInjector.create(domainRepositoryProvider);
    this.approveUseCaseProvider = ApproveDetailUseCaseFactory.create(approveUseCaseLazy);
    this.detailUseCaseLazy = UpdateProjectInfoUseCaseMembersInjector.create(domainRepositoryProvider);
    this.detailUseCaseProvider = UpdateProjectInfoUseCaseFactory.create(detailUseCaseLazy);
    this.commentUseCaseLazy = ApproveRevokeUseCase_MembersInjector.create(domainRepositoryProvider);
    this.commentUseCaseProvider = ApproveRevokeUseCase_Factory.create(commentUseCaseLazy);
    // All three use-case providers share one repository provider, so they all reach the parent's
    // repository.
    this.presenterLazy =
        ApproveDetailPresenterMembersInjector.create(
            presenterModuleProvider,
            approveUseCaseProvider,
            detailUseCaseProvider,
            commentUseCaseProvider);
    this.presenterProvider = ApproveDetailPresenterFactory.create(presenterLazy);
    this.activityLazy = ApproveDetailActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(ApproveDetailActivity baseActivity) {
    activityLazy.injectMembers(baseActivity);
  }

  public static final class ApproveDetailComponentBuilder {
    private ApproveDetailModule module;

    private AppComponent appComponent;

    private ApproveDetailComponentBuilder() {}

    /**
     * The module is checked before the parent, so with both missing the exception names the
     * module.
     */
    public ApproveDetailActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(ApproveDetailActivityComponent.ApproveDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ApproveDetailComponent(this);
    }

    public ApproveDetailComponentBuilder setModule(ApproveDetailModule module) {
      // A null module fails here with NullPointerException instead of later in build.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ApproveDetailComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
