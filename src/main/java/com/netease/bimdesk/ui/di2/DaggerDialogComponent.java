/*
 * Supplies CreateFolderDialog with a ResourceCreatePresenter. That presenter is built from a
 * ResourceActionView taken from the Builder's DialogModule and from a ResourceDownloadTask backed
 * by the AppComponent's BimRepository. The task and presenter factories receive
 * MembersInjectors.noOp(), which injects nothing, so their only inputs are the providers passed
 * beside it. build() requires both the module and the AppComponent.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.DownloadTaskFactory;
import com.netease.bimdesk.domain.usecase.ResourceDownloadTask;
import com.netease.bimdesk.ui.presenter.ResourceCreatePresenter;
import com.netease.bimdesk.ui.presenter.ResourceCreatePresenterFactory;
import com.netease.bimdesk.ui.view.contract.ResourceActionView;
import com.netease.bimdesk.ui.view.widget.dialog.CreateFolderDialog;
import com.netease.bimdesk.ui.view.widget.dialog.CreateFolderDialogMembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDialogComponent implements CreateFolderDialogComponent {
  private MembersInjector<CreateFolderDialog> createFolderDialogMembersInjector;

  private Provider<ResourceDownloadTask> resourceDownloadTaskProvider;

  private Provider<BimRepository> bimRepositoryProvider;

  private Provider<ResourceCreatePresenter> resourceCreatePresenterProvider;

  private Provider<ResourceActionView> resourceActionViewProvider;

  private DaggerDialogComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Read from builder.module, which build() has already confirmed is set.
    this.resourceActionViewProvider = DialogViewFactory
            .create(builder.module);

    this.bimRepositoryProvider =
        new Factory<BimRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // noOp() performs no member injection, so the repository provider is the only other input
    // handed to the task factory.
    this.resourceDownloadTaskProvider =
        DownloadTaskFactory.create(MembersInjectors.noOp(), bimRepositoryProvider);

    this.resourceCreatePresenterProvider =
        ResourceCreatePresenterFactory.create(
            MembersInjectors.noOp(),
            resourceActionViewProvider,
            resourceDownloadTaskProvider);

    // Assigned last because it reads resourceCreatePresenterProvider, which must already be set.
    this.createFolderDialogMembersInjector =
        CreateFolderDialogMembersInjector.create(resourceCreatePresenterProvider);
  }

  @Override
  public void inject(CreateFolderDialog dialog) {
    createFolderDialogMembersInjector.injectMembers(dialog);
  }

  public static final class Builder {
    private DialogModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before appComponent. Either one missing throws IllegalStateException
     * carrying that type's canonical name.
     */
    public CreateFolderDialogComponent build() {
      if (module == null) {
        throw new IllegalStateException(DialogModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDialogComponent(this);
    }

    /**
     * A null module throws NullPointerException here instead of reaching build().
     */
    public Builder module(DialogModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
