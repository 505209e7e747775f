/*
 * Supplies the delete confirmation dialog with a DeleteResourceUseCase built on the app
 * component's BimRepository. Only the app component is needed: the builder accepts a
 * ResDeleteConfirmDialogModule but only checks it for null and does not keep it.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.DeleteResourceUseCase;
import com.netease.bimdesk.domain.usecase.DeleteResourceUseCaseFactory;
import com.netease.bimdesk.domain.usecase.DeleteResourceUseCaseMembersInjector;
import com.netease.bimdesk.ui.view.widget.dialog.ResDeleteConfirmDialog;
import com.netease.bimdesk.ui.view.widget.dialog.ResDeleteConfirmDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerResDeleteConfirmDialogComponent implements ResDeleteConfirmDialogComponent {
  /**
   * Supplies the BimRepository; it is read from the app component again on every get.
   */
  private Provider<BimRepository> appContext;

  private MembersInjector<DeleteResourceUseCase> deleteResourceProvider;

  private Provider<DeleteResourceUseCase> deleteResource;

  private MembersInjector<ResDeleteConfirmDialog> resDeleteInjector;

  /**
   * Only Builder.build calls this, after checking the app component; the assert runs only with
   * assertions enabled.
   */
  private DaggerResDeleteConfirmDialogComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // A null repository from the app component throws a NullPointerException with the message
    // below when the use case is injected, not when the component is built.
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

    // The use case injector needs the repository provider above and the use case provider needs
    // this injector, so the three assignments must stay in this order.
    this.deleteResourceProvider = DeleteResourceUseCaseMembersInjector.create(appContext);

    this.deleteResource = DeleteResourceUseCaseFactory.create(deleteResourceProvider);

    // The dialog receives the use case provider's output; the dialog is injected with a use case
    // and nothing else.
    this.resDeleteInjector =
        ResDeleteConfirmDialog_MembersInjector.create(deleteResource);
  }

  @Override
  public void inject(ResDeleteConfirmDialog resDeleteConfirmDialog) {
    resDeleteInjector.injectMembers(resDeleteConfirmDialog);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder resDeleteConfirmDialogModule(
        ResDeleteConfirmDialogComponent.ResDeleteConfirmDialogModule
            resDeleteConfirmDialogModule) {
      // The module is only checked for null and is not stored, so calling this is optional and
      // changes nothing in the graph.
      Preconditions.checkNotNull(resDeleteConfirmDialogModule);
      return this;
    }

    /**
     * The app component is the only required input; without it build throws an
     * IllegalStateException naming it.
     */
    public ResDeleteConfirmDialogComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerResDeleteConfirmDialogComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with a NullPointerException; not calling this is caught by build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
