/*
 * Builds the graph that fills a FilePreviewActivity with a FilePreviewPresenter and a
 * ResourceOpener. initialize derives the activity provider from the module and adapts the
 * AppComponent's BimRepository for five use cases: resource detail, count, resource URL,
 * access-token resources and approve text. Those providers and the activity go into the
 * presenter's members injector, and the presenter provider is wrapped in DoubleCheck. The
 * ResourceOpener comes straight from the AppComponent, and both providers feed the activity
 * injector that inject uses.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCase;
import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCaseFactory;
import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ApproveTextUseCase;
import com.netease.bimdesk.domain.usecase.ApproveTextUseCase_Factory;
import com.netease.bimdesk.domain.usecase.ApproveTextUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.CountUseCase;
import com.netease.bimdesk.domain.usecase.CountUseCaseFactory;
import com.netease.bimdesk.domain.usecase.CountUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCase;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCaseFactory;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.GetResourceUrlUseCase;
import com.netease.bimdesk.domain.usecase.GetResourceUrlUseCaseFactory;
import com.netease.bimdesk.domain.usecase.GetResourceUrlUseCaseMembersInjector;
import com.netease.bimdesk.ui.base.ActivityFactory;
import com.netease.bimdesk.ui.helper.ResourceOpener;
import com.netease.bimdesk.ui.presenter.FilePreviewPresenter;
import com.netease.bimdesk.ui.presenter.FilePreviewPresenterFactory;
import com.netease.bimdesk.ui.presenter.FilePreviewPresenterInjector;
import com.netease.bimdesk.ui.view.activity.FilePreviewActivity;
import com.netease.bimdesk.ui.view.activity.FilePreviewActivityMembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FilePreviewComponentImpl implements FilePreviewActivityComponent {
    /**
     * Made from the module through ActivityFactory; only the presenter injector uses it.
     */
    private Provider<FilePreviewActivity> activityProvider;
    /**
     * Asks the AppComponent on every get(); all five use cases are injected from it.
     */
    private Provider<BimRepository> apiService;
    private MembersInjector<GetResourceDetailUseCase> getResourceDetailUseCaseMembersInjector;
    private Provider<GetResourceDetailUseCase> getResourceDetailUseCaseProvider;
    private MembersInjector<CountUseCase> countUseCaseMembersInjector;
    private Provider<CountUseCase> countUseCaseProvider;
    private MembersInjector<GetResourceUrlUseCase> getResourceUrlUseCaseMembersInjector;
    private Provider<GetResourceUrlUseCase> getResourceUrlUseCaseProvider;
    private MembersInjector<AccessTokenResourcesUseCase> accessTokenResourcesUseCaseMembersInjector;
    private Provider<AccessTokenResourcesUseCase> accessTokenResourcesUseCaseProvider;
    private MembersInjector<ApproveTextUseCase> approveTextUseCaseMembersInjector;
    private Provider<ApproveTextUseCase> approveTextUseCaseProvider;
    private MembersInjector<FilePreviewPresenter> filePreviewPresenterMembersInjector;
    private Provider<FilePreviewPresenter> filePreviewPresenterProvider;
    private Provider<ResourceOpener> resourceOpenerProvider;
    private MembersInjector<FilePreviewActivity> activityInjector;

    /**
     * Reached only from Builder.build after both inputs are checked; the assert runs only with JVM
     * assertions enabled.
     */
    private FilePreviewComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are passed by value into each create call, so every field must be assigned above
     * the first line that uses it. The presenter in particular must come before activityInjector.
     */
    private void initialize(final Builder builder) {

        this.activityProvider = ActivityFactory.create(builder.module);

        // Turns a null bimRepository() from the AppComponent into a NullPointerException carrying
        // the message below.
        this.apiService =
                new Factory<BimRepository>() {
                    // Captured when this factory object is created, so later changes to the
                    // builder don't reach it.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public BimRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.bimRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Each use case is built the same way: a members injector filled from apiService, then a
        // factory built from that injector.
        this.getResourceDetailUseCaseMembersInjector =
                GetResourceDetailUseCaseMembersInjector.create(apiService);

        this.getResourceDetailUseCaseProvider =
                GetResourceDetailUseCaseFactory.create(getResourceDetailUseCaseMembersInjector);

        this.countUseCaseMembersInjector = CountUseCaseMembersInjector.create(apiService);

        this.countUseCaseProvider = CountUseCaseFactory.create(countUseCaseMembersInjector);

        this.getResourceUrlUseCaseMembersInjector =
                GetResourceUrlUseCaseMembersInjector.create(apiService);

        this.getResourceUrlUseCaseProvider =
                GetResourceUrlUseCaseFactory.create(getResourceUrlUseCaseMembersInjector);

        this.accessTokenResourcesUseCaseMembersInjector =
                AccessTokenResourcesUseCaseMembersInjector.create(apiService);

        this.accessTokenResourcesUseCaseProvider =
                AccessTokenResourcesUseCaseFactory.create(accessTokenResourcesUseCaseMembersInjector);

        this.approveTextUseCaseMembersInjector =
                ApproveTextUseCase_MembersInjector.create(apiService);

        this.approveTextUseCaseProvider =
                ApproveTextUseCase_Factory.create(approveTextUseCaseMembersInjector);

        // The presenter takes the activity plus five use-case providers, six in all. The
        // injector's argument order must match its create signature.
        this.filePreviewPresenterMembersInjector =
                FilePreviewPresenterInjector.create(
                        activityProvider,
                        getResourceDetailUseCaseProvider,
                        countUseCaseProvider,
                        getResourceUrlUseCaseProvider,
                        accessTokenResourcesUseCaseProvider,
                        approveTextUseCaseProvider);

        // one presenter instance per component
        this.filePreviewPresenterProvider =
                dagger.internal.DoubleCheck.provider(
                        FilePreviewPresenterFactory.create(filePreviewPresenterMembersInjector));

        // Same null-checking adapter, applied to the AppComponent's resourceOpener(). The opener
        // is not cached here, so each get() asks the AppComponent again.
        this.resourceOpenerProvider =
                new Factory<ResourceOpener>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ResourceOpener get() {
                        return Preconditions.checkNotNull(
                                appComponent.resourceOpener(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The presenter provider given here is the DoubleCheck one. Any number of get() calls
        // through this component return the instance made on the first call.
        this.activityInjector =
                FilePreviewActivityMembersInjector.create(
                        filePreviewPresenterProvider, resourceOpenerProvider);
    }

    @Override
    public void inject(FilePreviewActivity activity) {
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private FilePreviewActivityComponent.FilePreviewActivityModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException with the missing type's canonical name and checks the
         * module first.
         */
        public FilePreviewActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(FilePreviewActivityComponent.FilePreviewActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FilePreviewComponentImpl(this);
        }

        /**
         * Rejects null immediately, so build's check fires only if this setter was skipped.
         */
        public Builder setModule(FilePreviewActivityComponent.FilePreviewActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Rejects null immediately; the anonymous factories in initialize capture this value.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
