/*
 * Builds and injects the object graph for a SmsLoginFragment, which receives two presenters, a
 * SmsLoginPresenter and a SchemaPagePresenter. The login presenter takes the fragment itself as
 * its view, a LoginUseCase on BimRepository, and a UserInfoUseCase taken from the AppComponent.
 * The schema presenter takes a SchemaPageUseCase that in turn depends on a SaveSchemaPageUseCase.
 * DoubleCheck memoizes each presenter on its own, so one component gives one instance of each.
 * Builder needs both the module and the AppComponent before build.
 */
package com.netease.bimdesk.ui.di2;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.LoginUseCase;
import com.netease.bimdesk.domain.usecase.LoginUseCaseFactory;
import com.netease.bimdesk.domain.usecase.LoginUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.UserInfoUseCase;
import com.netease.bimdesk.domain.usecase.SchemaPageUseCase;
import com.netease.bimdesk.domain.usecase.SaveSchemaPageUseCase;
import com.netease.bimdesk.domain.usecase.SchemaPageUseCaseFactory;
import com.netease.bimdesk.domain.usecase.SaveSchemaPageUseCaseFactory;
import com.netease.bimdesk.domain.usecase.SchemaPageUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.SaveSchemaPageUseCaseMembersInjector;
import com.netease.bimdesk.ui.di2.SmsLoginFragmentInjector.SmsLoginFragmentModule;
import com.netease.bimdesk.ui.presenter.SchemaPagePresenter;
import com.netease.bimdesk.ui.presenter.SchemaPagePresenterFactory;
import com.netease.bimdesk.ui.presenter.SchemaPagePresenterMembersInjector;
import com.netease.bimdesk.ui.presenter.SmsLoginPresenter;
import com.netease.bimdesk.ui.presenter.SmsLoginPresenterFactory;
import com.netease.bimdesk.ui.presenter.SmsLoginPresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.SmsLoginFragment;
import com.netease.bimdesk.ui.view.activity.SmsLoginFragmentMembersInjector;
import javax.inject.Provider;

/**
 * Implements SmsLoginFragmentInjector and is built only by Builder.build, after both inputs are
 * checked.
 */
public final class SmsLoginComponent implements SmsLoginFragmentInjector {
  private Provider<UserInfoUseCase> accountProvider;
  private MembersInjector<SmsLoginPresenter> presenterProvider;
  private Provider<SmsLoginPresenter> presenterFactory;
  private Provider<LoginUseCase> useCaseFactory;
  private Provider<BimRepository> serviceProvider;
  private MembersInjector<SmsLoginFragment> smsLoginFragmentInjector;
  private MembersInjector<LoginUseCase> useCaseProvider;
  private MembersInjector<SaveSchemaPageUseCase> repositoryProvider;
  private Provider<SaveSchemaPageUseCase> repositoryFactory;
  private MembersInjector<SchemaPageUseCase> useCaseProvider2;
  private Provider<SchemaPageUseCase> useCaseFactory2;
  private MembersInjector<SchemaPagePresenter> presenterProvider2;
  private Provider<SchemaPagePresenter> presenterFactory2;
  private Provider<SmsLoginFragment> viewProvider;

  private SmsLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // viewProvider yields the SmsLoginFragment from the module; the login presenter receives that
    // fragment as its view.
    this.viewProvider = ProvideSmsLoginFragmentFactory.create(builder.module);
    // Calls bimRepository() on the captured AppComponent at each get() and throws
    // NullPointerException on a null result.
    this.serviceProvider = new Factory<BimRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BimRepository get() {
        return Preconditions.checkNotNull(
            appComponent.bimRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The injector field must be set before the factory is created from it.
    this.useCaseProvider = LoginUseCaseMembersInjector.create(serviceProvider);

    this.useCaseFactory = LoginUseCaseFactory.create(useCaseProvider);

    // Like serviceProvider, this captures the AppComponent once and asks it on every get(). A null
    // UserInfoUseCase throws NullPointerException.
    this.accountProvider = new Factory<UserInfoUseCase>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserInfoUseCase get() {
        return Preconditions.checkNotNull(
            appComponent.loginUserUseCase(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Needs the view, the login use case factory and the account provider, all assigned above.
    this.presenterProvider =
        SmsLoginPresenterMembersInjector.create(viewProvider, useCaseFactory, accountProvider);

    // Memoizes the first SmsLoginPresenter, so each get() returns that same object.
    this.presenterFactory = DoubleCheck.provider(SmsLoginPresenterFactory.create(presenterProvider));

    // SaveSchemaPageUseCase must be built before SchemaPageUseCase, which takes both serviceProvider
    // and repositoryFactory.
    this.repositoryProvider =
        SaveSchemaPageUseCaseMembersInjector.create(serviceProvider);
    this.repositoryFactory = SaveSchemaPageUseCaseFactory.create(repositoryProvider);

    this.useCaseProvider2 = SchemaPageUseCaseMembersInjector.create(serviceProvider, repositoryFactory);

    this.useCaseFactory2 = SchemaPageUseCaseFactory.create(useCaseProvider2);

    // The schema presenter depends only on the SchemaPageUseCase factory.
    this.presenterProvider2 = SchemaPagePresenterMembersInjector.create(useCaseFactory2);

    // A separate DoubleCheck, so this presenter is memoized independently of the login presenter.
    this.presenterFactory2 = DoubleCheck.provider(SchemaPagePresenterFactory.create(presenterProvider2));

    // Assigned last, once both memoized presenter providers exist.
    this.smsLoginFragmentInjector =
        SmsLoginFragmentMembersInjector.create(presenterFactory, presenterFactory2);
  }

  /**
   * Injects both presenters into the given fragment.
   */
  @Override
  public void inject(SmsLoginFragment fragment) {
    smsLoginFragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SmsLoginFragmentModule module;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before appComponent; each missing input throws IllegalStateException
     * naming its class.
     */
    public SmsLoginFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(SmsLoginFragmentModule.class.getCanonicalName() + " must "
            + "be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SmsLoginComponent(this);
    }

    /**
     * A null module fails immediately with NullPointerException.
     */
    public Builder module(SmsLoginFragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
