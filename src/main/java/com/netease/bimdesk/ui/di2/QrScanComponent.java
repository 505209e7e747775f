/*
 * Wires QrScanActivity with a ShortUrlPresenter. Three use-case providers, each built over the
 * AppComponent's repository, go into the presenter's members injector together with a QrScanView
 * from the activity module. The presenter provider is wrapped in DoubleCheck, so repeated inject
 * calls on one component share one presenter. Builder needs both the module and the AppComponent
 * before build succeeds.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ApproveFileInfoUseCase;
import com.netease.bimdesk.domain.usecase.ApproveFileInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ApproveFileInfoUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCase;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ShortUrlDetailUseCase;
import com.netease.bimdesk.domain.usecase.ShortUrlDetailUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ShortUrlDetailUseCaseMembersInjector;
import com.netease.bimdesk.ui.presenter.ShortUrlPresenter;
import com.netease.bimdesk.ui.presenter.ShortUrlPresenter_Factory;
import com.netease.bimdesk.ui.presenter.ShortUrlPresenter_MembersInjector;
import com.netease.bimdesk.ui.view.activity.QrScanActivity;
import com.netease.bimdesk.ui.view.activity.QrScanActivityMembersInjector;
import com.netease.bimdesk.ui.view.contract.QrScanView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QrScanComponent implements QrScanActivityComponent {
  private Provider<BimRepository> appContext;

  /**
   * Each use case pairs a members injector over appContext with a provider created from that
   * injector.
   */
  private MembersInjector<ProjectDetailUseCase> projectDetailProvider;

  private Provider<ProjectDetailUseCase> projectDetailUseCase;

  private MembersInjector<ShortUrlDetailUseCase> shortUrlDetailProvider;

  private Provider<ShortUrlDetailUseCase> shortUrlDetail;

  private MembersInjector<ApproveFileInfoUseCase> approveFileInfoProvider;

  private Provider<ApproveFileInfoUseCase> approveFileInfo;

  private Provider<QrScanView> qrScanView;

  private MembersInjector<ShortUrlPresenter> shortUrlPresenterProvider;

  private Provider<ShortUrlPresenter> shortUrlPresenter;

  private MembersInjector<QrScanActivity> qrScanInjector;

  private QrScanComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The anonymous factory captures builder.appComponent at creation and asks it for the
    // repository on every get. A null result throws NullPointerException with the message below.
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

    // All three use-case pairs must be assigned before the presenter injector below, which reads
    // these fields.
    this.projectDetailProvider = ProjectDetailUseCaseMembersInjector.create(appContext);

    this.projectDetailUseCase = ProjectDetailUseCaseFactory.create(projectDetailProvider);

    this.shortUrlDetailProvider = ShortUrlDetailUseCaseMembersInjector.create(appContext);

    this.shortUrlDetail = ShortUrlDetailUseCaseFactory.create(shortUrlDetailProvider);

    this.approveFileInfoProvider = ApproveFileInfoUseCaseMembersInjector.create(appContext);

    this.approveFileInfo = ApproveFileInfoUseCaseFactory.create(approveFileInfoProvider);

    // The view is the only input taken from the activity module.
    this.qrScanView = QrScanViewFactory.create(builder.qrScanActivityModule);

    // Four inputs, in the order create expects: project detail, short-URL detail, approval file
    // info and the view.
    this.shortUrlPresenterProvider =
        ShortUrlPresenter_MembersInjector.create(
            projectDetailUseCase, shortUrlDetail, approveFileInfo, qrScanView);

    // DoubleCheck makes every get on this component return the first presenter it builds.
    this.shortUrlPresenter =
        DoubleCheck.provider(ShortUrlPresenter_Factory.create(shortUrlPresenterProvider));

    this.qrScanInjector = QrScanActivityMembersInjector.create(shortUrlPresenter);
  }

  @Override
  public void inject(QrScanActivity qrScanActivity) {
    // Each activity injected through this component receives the same cached ShortUrlPresenter.
    qrScanInjector.injectMembers(qrScanActivity);
  }

  public static final class Builder {
    private QrScanActivityComponent.QrScanActivityModule qrScanActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so with both missing the module is reported.
     */
    public QrScanActivityComponent build() {
      if (qrScanActivityModule == null) {
        throw new IllegalStateException(
            QrScanActivityComponent.QrScanActivityModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new QrScanComponent(this);
    }

    /**
     * A null argument is rejected at once with NullPointerException, and a second call overwrites
     * the first value.
     */
    public Builder qrScanActivityModule(
        QrScanActivityComponent.QrScanActivityModule qrScanActivityModule) {
      this.qrScanActivityModule = Preconditions.checkNotNull(qrScanActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
