/*
 * Wires and runs field injection for SignRequestNoticeViewActivity. Builder gathers a view module
 * and an AppComponent, and build checks that both were set. The constructor's initialize then
 * links providers in a chain: the module's view and the AppComponent's BimRepository feed the
 * ApproveDetailUseCase injector, which feeds the use case provider. The presenter's injector takes
 * the view and the use case, and the activity's injector takes the presenter provider. inject
 * simply passes the activity to the end of that chain.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ApproveDetailUseCase;
import com.netease.bimdesk.domain.usecase.ApproveDetailUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ApproveDetailUseCaseMembersInjector;
import com.netease.bimdesk.ui.di2.AppComponent;
import com.netease.bimdesk.ui.presenter.SignRequestNoticePresenter;
import com.netease.bimdesk.ui.presenter.SignRequestNoticePresenterFactory;
import com.netease.bimdesk.ui.presenter.SignRequestNoticePresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.SignRequestNoticeViewActivity;
import com.netease.bimdesk.ui.view.activity.SignRequestNoticeViewActivityMembersInjector;
import com.netease.bimdesk.ui.view.contract.ApproveDetailView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerSignRequestNoticeComponent implements SignRequestNoticeViewComponent {
  /**
   * End of the provider chain; it is set last in initialize and used by every inject call.
   */
  private MembersInjector<SignRequestNoticeViewActivity> injector;

  private Provider<ApproveDetailView> signRequestView;

  private Provider<BimRepository> apiService;

  private MembersInjector<ApproveDetailUseCase> repository;

  private Provider<ApproveDetailUseCase> useCase;

  private MembersInjector<SignRequestNoticePresenter> presenterFactory;

  private Provider<SignRequestNoticePresenter> presenter;

  private DaggerSignRequestNoticeComponent(Builder builder) {
    // Only checked when assertions are enabled; build already refuses to get here with a missing
    // module or AppComponent.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.signRequestView =
        SignRequestNoticeViewFactory.create(builder.module);

    this.apiService =
        new Factory<BimRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each assignment from here down passes fields set above it into create, so the order must
    // stay as is; moving one up would hand null to a factory.
    this.repository = ApproveDetailUseCaseMembersInjector.create(apiService);

    this.useCase = ApproveDetailUseCaseFactory.create(repository);

    this.presenterFactory =
        SignRequestNoticePresenterMembersInjector.create(signRequestView, useCase);

    this.presenter = SignRequestNoticePresenterFactory.create(presenterFactory);

    this.injector = SignRequestNoticeViewActivityMembersInjector.create(presenter);
  }

  @Override
  public void inject(SignRequestNoticeViewActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private SignRequestNoticeViewComponent.SignRequestNoticeViewModule module;

    private AppComponent appComponent;

    private Builder() {}

    public SignRequestNoticeViewComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            SignRequestNoticeViewComponent.SignRequestNoticeViewModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignRequestNoticeComponent(this);
    }

    public Builder module(SignRequestNoticeViewComponent.SignRequestNoticeViewModule module) {
      // checkNotNull throws NullPointerException on null at once, so build's null checks only
      // catch setters that were never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
