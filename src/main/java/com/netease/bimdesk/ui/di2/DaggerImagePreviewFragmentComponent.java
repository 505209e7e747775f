/*
 * Wires the providers that fill an ImagePreviewFragment's members from an
 * ImagePreviewFragmentModule and an AppComponent. ResOnlineViewerUseCase and
 * GetResourceDetailUseCase each take the BimRepository read from the AppComponent. Together with
 * the fragment supplied by the module, they go into ImagePreviewPresenter, which is cached once
 * per component. inject() passes that presenter provider to ImagePreviewFragmentMembersInjector,
 * and build() requires both builder inputs.
 */
package com.netease.bimdesk.ui.di2;

import dagger.MembersInjector;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCase;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCaseFactory;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ResOnlineViewerUseCase;
import com.netease.bimdesk.domain.usecase.ResOnlineViewerUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ResOnlineViewerUseCaseMembersInjector;
import com.netease.bimdesk.ui.base.FragmentFactory;
import com.netease.bimdesk.ui.presenter.ImagePreviewPresenter;
import com.netease.bimdesk.ui.presenter.ImagePreviewPresenterMembersInjector;
import com.netease.bimdesk.ui.presenter.ImagePreviewPresenterProvider;
import com.netease.bimdesk.ui.view.fragment.ImagePreviewFragment;
import com.netease.bimdesk.ui.view.fragment.ImagePreviewFragmentMembersInjector;

public final class DaggerImagePreviewFragmentComponent implements ImagePreviewFragmentComponent {
  /**
   * Always true, so the constructor's assertion on the builder never fires.
   */
  private static final boolean $assertionsDisabled;

  private javax.inject.Provider<BimRepository> coreProvider;

  private MembersInjector<ResOnlineViewerUseCase> resOnlineViewerUseCaseMembersInjector;

  private javax.inject.Provider<ResOnlineViewerUseCase> resOnlineViewerUseCaseProvider;

  private MembersInjector<GetResourceDetailUseCase> getResourceDetailUseCaseMembersInjector;

  private javax.inject.Provider<GetResourceDetailUseCase> getResourceDetailUseCaseProvider;

  /**
   * Supplies the ImagePreviewFragment that FragmentFactory reads from the module; the presenter's
   * injector receives it.
   */
  private javax.inject.Provider<ImagePreviewFragment> imagePreviewNavigatorProvider;

  private MembersInjector<ImagePreviewPresenter> imagePreviewPresenterMembersInjector;

  /**
   * Cached by DoubleCheck, so the component hands out a single presenter.
   */
  private javax.inject.Provider<ImagePreviewPresenter> imagePreviewPresenterProvider;

  private MembersInjector<ImagePreviewFragment> imagePreviewInjectorProvider;

  static {
    $assertionsDisabled = true;
  }

  private DaggerImagePreviewFragmentComponent(ImagePreviewFragmentComponentBuilder builder) {
    if (!$assertionsDisabled && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static ImagePreviewFragmentComponentBuilder builder() {
    return new ImagePreviewFragmentComponentBuilder();
  }

  /**
   * Providers are assigned before any create() that reads them, because each create() takes the
   * field value at that moment.
   */
  private void initialize(final ImagePreviewFragmentComponentBuilder builder) {

    // Re-queries appComponent.bimRepository() on each get(); a null result throws
    // NullPointerException. The AppComponent is fixed when this factory is built.
    this.coreProvider =
            new dagger.internal.Factory<BimRepository>() {
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public BimRepository get() {
                return dagger.internal.Preconditions.checkNotNull(
                        appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
              }
            };

    this.resOnlineViewerUseCaseMembersInjector = ResOnlineViewerUseCaseMembersInjector.create(coreProvider);
    this.resOnlineViewerUseCaseProvider = ResOnlineViewerUseCaseFactory.create(resOnlineViewerUseCaseMembersInjector);

    this.getResourceDetailUseCaseMembersInjector = GetResourceDetailUseCaseMembersInjector.create(coreProvider);
    this.getResourceDetailUseCaseProvider = GetResourceDetailUseCaseFactory.create(getResourceDetailUseCaseMembersInjector);

    // Comes from the module, not from the fragment later passed to inject().
    this.imagePreviewNavigatorProvider = FragmentFactory.create(builder.imagePreviewFragmentModule);

    this.imagePreviewPresenterMembersInjector = ImagePreviewPresenterMembersInjector.create(resOnlineViewerUseCaseProvider, getResourceDetailUseCaseProvider, imagePreviewNavigatorProvider);
    // DoubleCheck returns the first ImagePreviewPresenter for every later get() on this component.
    this.imagePreviewPresenterProvider = dagger.internal.DoubleCheck.provider(ImagePreviewPresenterProvider.create(imagePreviewPresenterMembersInjector));

    this.imagePreviewInjectorProvider = ImagePreviewFragmentMembersInjector.create(imagePreviewPresenterProvider);
  }

  @Override
  public void inject(ImagePreviewFragment fragment) {
    // Runs the injector on the given fragment; repeated calls reuse the cached presenter.
    imagePreviewInjectorProvider.injectMembers(fragment);
  }

  public static final class ImagePreviewFragmentComponentBuilder {
    private ImagePreviewFragmentComponent.ImagePreviewFragmentModule imagePreviewFragmentModule;

    private AppComponent appComponent;

    private ImagePreviewFragmentComponentBuilder() {
    }

    /**
     * The module is checked before the AppComponent, so with neither set the exception names
     * ImagePreviewFragmentModule.
     */
    public ImagePreviewFragmentComponent build() {
      if (imagePreviewFragmentModule == null) {
        throw new IllegalStateException(ImagePreviewFragmentComponent.ImagePreviewFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerImagePreviewFragmentComponent(this);
    }

    public ImagePreviewFragmentComponentBuilder imagePreviewFragmentModule(
            ImagePreviewFragmentComponent.ImagePreviewFragmentModule imagePreviewFragmentModule) {
      // A null module throws NullPointerException here.
      this.imagePreviewFragmentModule = dagger.internal.Preconditions.checkNotNull(imagePreviewFragmentModule);
      return this;
    }

    public ImagePreviewFragmentComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
