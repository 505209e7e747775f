/*
 * Wires the providers that fill a LoginFragment's members with two presenters, each cached once
 * per component. LoginPresenter takes the fragment from the module, a LoginUseCase built on the
 * AppComponent's BimRepository, and a UserInfoUseCase read directly from the AppComponent.
 * SchemaPagePresenter takes a SchemaPageUseCase, which depends on the repository and on a
 * SaveSchemaPageUseCase provider. inject() hands both presenter providers to
 * LoginFragmentMembersInjector, and build() requires the module and the AppComponent.
 */
package com.netease.bimdesk.ui.di2;

import dagger.MembersInjector;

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
import com.netease.bimdesk.ui.presenter.LoginPresenter;
import com.netease.bimdesk.ui.presenter.LoginPresenterFactory;
import com.netease.bimdesk.ui.presenter.LoginPresenterMembersInjector;
import com.netease.bimdesk.ui.presenter.SchemaPagePresenter;
import com.netease.bimdesk.ui.presenter.SchemaPagePresenterFactory;
import com.netease.bimdesk.ui.presenter.SchemaPagePresenterMembersInjector;
import com.netease.bimdesk.ui.view.fragment.LoginFragment;
import com.netease.bimdesk.ui.view.fragment.LoginFragmentMembersInjector;

public final class DaggerLoginFragmentComponent implements LoginFragmentInjector {
    /**
     * Always true, so the builder assertion in the constructor never fires.
     */
    private static final boolean $assertionsDisabled;

    /**
     * Supplies the fragment that LoginFragmentFactory reads from the module; LoginPresenter's
     * injector receives it.
     */
    private javax.inject.Provider<LoginFragment> loginFragmentProvider;
    private javax.inject.Provider<BimRepository> coreProvider;
    private MembersInjector<LoginUseCase> loginUseCaseMembersInjector;
    private javax.inject.Provider<LoginUseCase> loginUseCaseProvider;
    /**
     * Yields the UserInfoUseCase returned by AppComponent.loginUserUseCase(), not one built in
     * this component.
     */
    private javax.inject.Provider<UserInfoUseCase> loginUserUseCase2Provider;
    private MembersInjector<LoginPresenter> loginPresenterMembersInjector;
    private javax.inject.Provider<LoginPresenter> loginPresenterProvider;
    /**
     * Provider for SaveSchemaPageUseCase; the SchemaPageUseCase injector takes it as a dependency.
     */
    private MembersInjector<SaveSchemaPageUseCase> schemaPageUseCase2MembersInjector;
    private javax.inject.Provider<SaveSchemaPageUseCase> schemaPageUseCase2Provider;
    private MembersInjector<SchemaPageUseCase> schemaPageUseCaseMembersInjector;
    private javax.inject.Provider<SchemaPageUseCase> schemaPageUseCaseProvider;
    private MembersInjector<SchemaPagePresenter> schemaPagePresenterMembersInjector;
    private javax.inject.Provider<SchemaPagePresenter> schemaPagePresenterProvider;
    private MembersInjector<LoginFragment> loginFragmentInjectorProvider;

    static {
        $assertionsDisabled = true;
    }

    private DaggerLoginFragmentComponent(LoginFragmentComponentBuilder builder) {
        if (!$assertionsDisabled && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    public static LoginFragmentComponentBuilder builder() {
        return new LoginFragmentComponentBuilder();
    }

    /**
     * Dependencies come first: SchemaPageUseCase needs SaveSchemaPageUseCase's provider, and each
     * presenter needs its use cases, so this order must be kept.
     */
    private void initialize(final LoginFragmentComponentBuilder builder) {

        this.loginFragmentProvider = LoginFragmentFactory.create(builder.loginFragmentModule);

        // Re-queries appComponent.bimRepository() on each get() and throws NullPointerException on
        // a null result; the AppComponent is captured when this factory is built.
        this.coreProvider = new dagger.internal.Factory<BimRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public BimRepository get() {
                return dagger.internal.Preconditions.checkNotNull(appComponent.bimRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.loginUseCaseMembersInjector = LoginUseCaseMembersInjector.create(coreProvider);
        this.loginUseCaseProvider = LoginUseCaseFactory.create(loginUseCaseMembersInjector);

        // Like coreProvider, asks the AppComponent on every get() and rejects a null result with
        // NullPointerException.
        this.loginUserUseCase2Provider = new dagger.internal.Factory<UserInfoUseCase>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserInfoUseCase get() {
                return dagger.internal.Preconditions.checkNotNull(appComponent.loginUserUseCase(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        this.loginPresenterMembersInjector = LoginPresenterMembersInjector.create(
                loginFragmentProvider, loginUseCaseProvider, loginUserUseCase2Provider);

        // DoubleCheck returns the first LoginPresenter for every later get() on this component.
        this.loginPresenterProvider = dagger.internal.DoubleCheck.provider(LoginPresenterFactory.create(loginPresenterMembersInjector));

        this.schemaPageUseCase2MembersInjector = SaveSchemaPageUseCaseMembersInjector.create(coreProvider);
        this.schemaPageUseCase2Provider = SaveSchemaPageUseCaseFactory.create(schemaPageUseCase2MembersInjector);

        // This use case takes the repository and the SaveSchemaPageUseCase provider.
        this.schemaPageUseCaseMembersInjector = SchemaPageUseCaseMembersInjector.create(coreProvider, schemaPageUseCase2Provider);

        this.schemaPageUseCaseProvider = SchemaPageUseCaseFactory.create(schemaPageUseCaseMembersInjector);

        this.schemaPagePresenterMembersInjector = SchemaPagePresenterMembersInjector.create(schemaPageUseCaseProvider);

        // Also cached, so SchemaPagePresenter is created at most once per component.
        this.schemaPagePresenterProvider = dagger.internal.DoubleCheck.provider(SchemaPagePresenterFactory.create(schemaPagePresenterMembersInjector));

        // Both presenters reach the fragment as cached providers, so two fragments injected by the
        // same component share both presenters.
        this.loginFragmentInjectorProvider = LoginFragmentMembersInjector.create(loginPresenterProvider, schemaPagePresenterProvider);
    }

    @Override
    public void inject(LoginFragment fragment) {
        // Each call runs the injector again; the cached presenters are reused.
        loginFragmentInjectorProvider.injectMembers(fragment);
    }

    public static final class LoginFragmentComponentBuilder {
        private LoginFragmentInjector.LoginFragmentModule loginFragmentModule;
        private AppComponent appComponent;

        private LoginFragmentComponentBuilder() {
        }

        /**
         * The module is checked before the AppComponent, so with neither set the exception names
         * LoginFragmentModule. Each call creates a new component from the builder's current
         * values.
         */
        public LoginFragmentInjector build() {
            if (loginFragmentModule == null) {
                throw new IllegalStateException(LoginFragmentInjector.LoginFragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginFragmentComponent(this);
        }

        public LoginFragmentComponentBuilder loginFragmentModule(LoginFragmentInjector.LoginFragmentModule loginFragmentModule) {
            // A null module throws NullPointerException here instead of in build().
            this.loginFragmentModule = dagger.internal.Preconditions.checkNotNull(loginFragmentModule);
            return this;
        }

        public LoginFragmentComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
