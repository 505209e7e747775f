/*
 * Wires the providers that fill an ImproveMyInfoActivity's members from an
 * ImproveMyInfoActivityModule and an AppComponent. The activity, taken from the module through
 * ActivityFactory, goes into ImproveMyInfoPresenter. Two use cases built on the AppComponent's
 * BimRepository, PostTitleListUseCase and RegisterUserUseCase, go into it as well. inject() gives
 * the activity that presenter's provider. The presenter provider is not wrapped in DoubleCheck, so
 * this class adds no caching.
 */
package com.netease.bimdesk.ui.di2;

import dagger.MembersInjector;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.PostTitleListUseCase;
import com.netease.bimdesk.domain.usecase.PostTitleListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.PostTitleListUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.RegisterUserUseCase;
import com.netease.bimdesk.domain.usecase.RegisterUserUseCaseFactory;
import com.netease.bimdesk.domain.usecase.RegisterUserUseCaseMembersInjector;
import com.netease.bimdesk.ui.base.ActivityFactory;
import com.netease.bimdesk.ui.presenter.ImproveMyInfoPresenter;
import com.netease.bimdesk.ui.presenter.ImproveMyInfoPresenterFactory;
import com.netease.bimdesk.ui.presenter.ImproveMyInfoPresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.ImproveMyInfoActivity;
import com.netease.bimdesk.ui.view.activity.ImproveMyInfoActivityMembersInjector;

public final class DaggerImproveMyInfoActivityComponent implements ImproveMyInfoActivityComponent {
  /**
   * Always true, so the assertion on the builder in the constructor is skipped.
   */
  private static final boolean $assertionsDisabled;

  /**
   * Supplies the activity held by the module; it is the first provider handed to the presenter's
   * injector.
   */
  private javax.inject.Provider<ImproveMyInfoActivity> improveMyInfoNavigatorProvider;

  private javax.inject.Provider<BimRepository> coreProvider;

  private MembersInjector<PostTitleListUseCase> postTitleListUseCaseMembersInjector;

  private javax.inject.Provider<PostTitleListUseCase> postTitleListUseCaseProvider;

  private MembersInjector<RegisterUserUseCase> registerUserUseCaseMembersInjector;

  private javax.inject.Provider<RegisterUserUseCase> registerUserUseCaseProvider;

  private MembersInjector<ImproveMyInfoPresenter> improveMyInfoPresenterMembersInjector;

  /**
   * Not wrapped in DoubleCheck, so each get() goes straight to ImproveMyInfoPresenterFactory.
   */
  private javax.inject.Provider<ImproveMyInfoPresenter> improveMyInfoPresenterProvider;

  private MembersInjector<ImproveMyInfoActivity> improveMyInfoInjectorProvider;

  static {
    $assertionsDisabled = true;
  }

  private DaggerImproveMyInfoActivityComponent(ImproveMyInfoActivityComponentBuilder builder) {
    if (!$assertionsDisabled && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static ImproveMyInfoActivityComponentBuilder builder() {
    return new ImproveMyInfoActivityComponentBuilder();
  }

  /**
   * Assignment order follows dependencies, since each create() takes the providers' current values
   * and an unassigned field would pass null.
   */
  private void initialize(final ImproveMyInfoActivityComponentBuilder builder) {

    this.improveMyInfoNavigatorProvider = ActivityFactory.create(builder.improveMyInfoActivityModule);

    // Calls appComponent.bimRepository() on every get() with no caching. Null throws
    // NullPointerException.
    this.coreProvider =
            new dagger.internal.Factory<BimRepository>() {
              // Captured when the factory is created, so later changes to the builder do not reach
              // this component.
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public BimRepository get() {
                return dagger.internal.Preconditions.checkNotNull(appComponent.bimRepository(),
                        "Cannot return null from a non-@Nullable component method");
              }
            };

    this.postTitleListUseCaseMembersInjector = PostTitleListUseCaseMembersInjector.create(coreProvider);

    this.postTitleListUseCaseProvider = PostTitleListUseCaseFactory.create(postTitleListUseCaseMembersInjector);

    this.registerUserUseCaseMembersInjector = RegisterUserUseCaseMembersInjector.create(coreProvider);

    this.registerUserUseCaseProvider = RegisterUserUseCaseFactory.create(registerUserUseCaseMembersInjector);

    // Needs the activity provider and both use-case providers, all assigned above.
    this.improveMyInfoPresenterMembersInjector = ImproveMyInfoPresenterMembersInjector.create(improveMyInfoNavigatorProvider,
            postTitleListUseCaseProvider, registerUserUseCaseProvider);

    this.improveMyInfoPresenterProvider = ImproveMyInfoPresenterFactory.create(improveMyInfoPresenterMembersInjector);

    // The activity receives only the presenter provider.
    this.improveMyInfoInjectorProvider = ImproveMyInfoActivityMembersInjector.create(improveMyInfoPresenterProvider);
  }

  @Override
  public void inject(ImproveMyInfoActivity activity) {
    // Each call runs the injector again on the given activity.
    improveMyInfoInjectorProvider.injectMembers(activity);
  }

  public static final class ImproveMyInfoActivityComponentBuilder {
    private ImproveMyInfoActivityComponent.ImproveMyInfoActivityModule improveMyInfoActivityModule;

    private AppComponent appComponent;

    private ImproveMyInfoActivityComponentBuilder() {
    }

    /**
     * The module is checked before the AppComponent, so with neither set the exception names
     * ImproveMyInfoActivityModule.
     */
    public ImproveMyInfoActivityComponent build() {
      if (improveMyInfoActivityModule == null) {
        throw new IllegalStateException(
                ImproveMyInfoActivityComponent.ImproveMyInfoActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerImproveMyInfoActivityComponent(this);
    }

    public ImproveMyInfoActivityComponentBuilder improveMyInfoActivityModule(
            ImproveMyInfoActivityComponent.ImproveMyInfoActivityModule improveMyInfoActivityModule) {
      // A null module throws NullPointerException here instead of in build().
      this.improveMyInfoActivityModule = dagger.internal.Preconditions.checkNotNull(improveMyInfoActivityModule);
      return this;
    }

    public ImproveMyInfoActivityComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
