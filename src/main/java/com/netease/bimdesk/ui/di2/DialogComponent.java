/*
 * Wires RenameResourceDialog to its presenter. A repository taken from an AppComponent feeds an
 * upload use case. That use case, together with a view from the dialog module, feeds a
 * ResourcesPresenter, which is then set on the dialog. Callers obtain the component through
 * Builder, which requires both the module and the AppComponent, and then call inject once per
 * dialog. Every provider is created once in initialize and kept in a field; inject only replays
 * the stored members injector.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ResourceUploadUseCase;
import com.netease.bimdesk.domain.usecase.ResourceUploadUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ResourceUploadUseCaseMembersInjector;
import com.netease.bimdesk.ui.presenter.ResourcesPresenter;
import com.netease.bimdesk.ui.presenter.ResourcesPresenterInstanceFactory;
import com.netease.bimdesk.ui.view.contract.ResourceSelectionView;
import com.netease.bimdesk.ui.view.widget.dialog.RenameResourceDialog;
import com.netease.bimdesk.ui.view.widget.dialog.RenameResourceDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DialogComponent implements ResDialogComponent {
  /**
   * Every get asks the AppComponent for the repository again, so nothing is cached in this
   * provider; the upload use-case chain below is built on top of it.
   */
  private Provider<BimRepository> appContext;

  private MembersInjector<ResourceUploadUseCase> resourceUploadProvider;

  private Provider<ResourceUploadUseCase> resourceUpload;

  private Provider<ResourceSelectionView> resourceSelectionView;

  private Provider<ResourcesPresenter> resourcesPresenter;

  private MembersInjector<RenameResourceDialog> dialogInjector;

  private DialogComponent(Builder builder) {
    // The constructor is only reached from Builder.build with the builder itself, and the assert
    // only runs when JVM assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The anonymous factory copies builder.appComponent when it is created, so later changes to
    // the builder do not reach it. If the AppComponent returns a null repository, get throws
    // NullPointerException with the message below.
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

    // Steps run in dependency order. Each create call takes fields assigned above it, so moving a
    // line earlier would pass a field that is still null.
    this.resourceUploadProvider = ResourceUploadUseCaseMembersInjector.create(appContext);

    this.resourceUpload = ResourceUploadUseCaseFactory.create(resourceUploadProvider);

    // The view is the only input taken from the dialog module, and it goes into the presenter
    // alongside the use case.
    this.resourceSelectionView = ResDialogViewFactory.create(builder.dialogModule);

    this.resourcesPresenter =
        ResourcesPresenterInstanceFactory.create(resourceUpload, resourceSelectionView);

    this.dialogInjector = RenameResourceDialog_MembersInjector.create(resourcesPresenter);
  }

  @Override
  public void inject(RenameResourceDialog renameResourceDialog) {
    dialogInjector.injectMembers(renameResourceDialog);
  }

  public static final class Builder {
    private ResDialogComponent.ResDialogModule dialogModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so when both are missing the error names the
     * module.
     */
    public ResDialogComponent build() {
      if (dialogModule == null) {
        throw new IllegalStateException(
            ResDialogComponent.ResDialogModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DialogComponent(this);
    }

    /**
     * A null argument is rejected at once with NullPointerException. Calling the setter again
     * replaces the earlier value.
     */
    public Builder dialogModule(ResDialogComponent.ResDialogModule dialogModule) {
      this.dialogModule = Preconditions.checkNotNull(dialogModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
