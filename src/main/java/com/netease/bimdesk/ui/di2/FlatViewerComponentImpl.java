/*
 * Builds the graph that fills a FlatViewerActivity with a ResourceOperationView and a tile
 * BitmapProvider. initialize adapts the AppComponent's BimRepository and feeds it to nine use-case
 * injectors plus a ResourceOperationTask. Their providers, together with a DoubleCheck-cached
 * ResourceLabelView from the module, go into the FlatViewerPresenter injector. The activity never
 * receives the presenter provider directly: the module combines it into the cached
 * ResourceOperationView, which the activity gets alongside the AppComponent's tile provider.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCase;
import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCaseFactory;
import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.CheckUserRightUseCase;
import com.netease.bimdesk.domain.usecase.CheckUserRightUseCaseFactory;
import com.netease.bimdesk.domain.usecase.CheckUserRightUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.CountUseCase;
import com.netease.bimdesk.domain.usecase.CountUseCaseFactory;
import com.netease.bimdesk.domain.usecase.CountUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.DownloadResFileInfoUseCase;
import com.netease.bimdesk.domain.usecase.DownloadResFileInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.DownloadResFileInfoUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.FlatLevelsUseCase;
import com.netease.bimdesk.domain.usecase.FlatLevelsUseCaseFactory;
import com.netease.bimdesk.domain.usecase.FlatLevelsUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.LabelListUseCase;
import com.netease.bimdesk.domain.usecase.LabelListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.LabelListUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ProjectBeanFactory;
import com.netease.bimdesk.domain.usecase.ProjectBeanMembersInjector;
import com.netease.bimdesk.domain.usecase.ProjectStatusUseCase;
import com.netease.bimdesk.domain.usecase.ProjectStatusUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ProjectStatusUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ResourceOperationTask;
import com.netease.bimdesk.domain.usecase.ResourceStateUseCase;
import com.netease.bimdesk.domain.usecase.ResourceStateUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ResourceStateUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase_Factory;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase_MembersInjector;
import com.netease.bimdesk.ui.presenter.FlatViewerPresenter;
import com.netease.bimdesk.ui.presenter.FlatViewerPresenterMembersInjector;
import com.netease.bimdesk.ui.presenter.HomePresenterProvider;
import com.netease.bimdesk.ui.view.activity.FlatViewerActivity;
import com.netease.bimdesk.ui.view.activity.FlatViewerActivityMembersInjector;
import com.netease.bimdesk.ui.view.contract.ResourceLabelView;
import com.netease.bimdesk.ui.view.contract.ResourceOperationView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds one provider or injector per binding. Only the label view and the operation view are
 * wrapped in DoubleCheck; every other provider here is uncached.
 */
@SuppressWarnings("unchecked")
public final class FlatViewerComponentImpl implements FlatViewerActivityComponent {
    /**
     * This comes first in initialize because no module-derived provider is needed before the use
     * cases.
     */
    private Provider<BimRepository> apiService;
    private MembersInjector<FlatLevelsUseCase> flatLevelsUseCaseMembersInjector;
    private Provider<FlatLevelsUseCase> flatLevelsUseCaseProvider;
    /**
     * This type is built through ProjectBeanMembersInjector and ProjectBeanFactory rather than
     * through classes named after it.
     */
    private MembersInjector<ResourceOperationTask> resourceOperationTaskMembersInjector;
    private Provider<ResourceOperationTask> resourceOperationTaskProvider;
    /**
     * Cached, so every presenter injected through this component receives the same label view
     * instance.
     */
    private Provider<ResourceLabelView> resourceLabelViewProvider;
    private MembersInjector<DownloadResFileInfoUseCase> downloadResFileInfoUseCaseMembersInjector;
    private Provider<DownloadResFileInfoUseCase> downloadResFileInfoUseCaseProvider;
    private MembersInjector<ResourceStateUseCase> resourceStateUseCaseMembersInjector;
    private Provider<ResourceStateUseCase> resourceStateUseCaseProvider;
    private MembersInjector<AccessTokenResourcesUseCase> accessTokenResourcesUseCaseMembersInjector;
    private Provider<AccessTokenResourcesUseCase> accessTokenResourcesUseCaseProvider;
    private MembersInjector<LabelListUseCase> labelListUseCaseMembersInjector;
    private Provider<LabelListUseCase> labelListUseCaseProvider;
    private MembersInjector<ProjectStatusUseCase> projectStatusUseCaseMembersInjector;
    private Provider<ProjectStatusUseCase> projectStatusUseCaseProvider;
    private MembersInjector<CountUseCase> countUseCaseMembersInjector;
    private Provider<CountUseCase> countUseCaseProvider;
    private MembersInjector<CheckUserRightUseCase> checkUserRightUseCaseMembersInjector;
    private Provider<CheckUserRightUseCase> checkUserRightUseCaseProvider;
    private MembersInjector<StoreEventUseCase> storeEventUseCaseMembersInjector;
    private Provider<StoreEventUseCase> storeEventUseCaseProvider;
    private MembersInjector<FlatViewerPresenter> flatViewerPresenterMembersInjector;
    private Provider<FlatViewerPresenter> flatViewerPresenterProvider;
    /**
     * Cached and built from the module plus the presenter provider; it is the activity's only
     * route to the presenter.
     */
    private Provider<ResourceOperationView> resourceOperationViewProvider;
    /**
     * Supplied by the AppComponent's tileView() and checked for null on each get().
     */
    private Provider<com.qozix.tileview.graphics.BitmapProvider> tileViewProvider;
    private MembersInjector<FlatViewerActivity> activityInjector;

    /**
     * Reached only from Builder.build after both inputs are checked; the assert runs only with
     * assertions enabled.
     */
    private FlatViewerComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields are passed by value into each create call, so order matters. The label view must
     * exist before the presenter injector, and flatViewerPresenterProvider must be assigned before
     * resourceOperationViewProvider. Both of those, in turn, must come before activityInjector.
     */
    private void initialize(final Builder builder) {

        // Turns a null bimRepository() from the AppComponent into a NullPointerException with the
        // message below instead of passing null to the use cases.
        this.apiService =
                new Factory<BimRepository>() {
                    // Captured when this factory object is created, so later builder changes don't
                    // reach this component.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public BimRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.bimRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Each use case is built in two steps: an injector filled from apiService, then a factory
        // built from that injector.
        this.flatLevelsUseCaseMembersInjector =
                FlatLevelsUseCaseMembersInjector.create(apiService);

        this.flatLevelsUseCaseProvider = FlatLevelsUseCaseFactory.create(flatLevelsUseCaseMembersInjector);

        // Injected from the same repository provider as the use cases, though its injector and
        // factory carry ProjectBean names.
        this.resourceOperationTaskMembersInjector =
                ProjectBeanMembersInjector.create(apiService);

        this.resourceOperationTaskProvider =
                ProjectBeanFactory.create(resourceOperationTaskMembersInjector);

        // scoped: one instance per component
        this.resourceLabelViewProvider =
                dagger.internal.DoubleCheck.provider(FlatViewerViewFactory.create(builder.module));

        // The remaining use cases follow the same injector-then-factory pairing, each on
        // apiService.
        this.downloadResFileInfoUseCaseMembersInjector =
                DownloadResFileInfoUseCaseMembersInjector.create(apiService);

        this.downloadResFileInfoUseCaseProvider =
                DownloadResFileInfoUseCaseFactory.create(downloadResFileInfoUseCaseMembersInjector);

        this.resourceStateUseCaseMembersInjector =
                ResourceStateUseCaseMembersInjector.create(apiService);

        this.resourceStateUseCaseProvider =
                ResourceStateUseCaseFactory.create(resourceStateUseCaseMembersInjector);

        this.accessTokenResourcesUseCaseMembersInjector =
                AccessTokenResourcesUseCaseMembersInjector.create(apiService);

        this.accessTokenResourcesUseCaseProvider =
                AccessTokenResourcesUseCaseFactory.create(accessTokenResourcesUseCaseMembersInjector);

        this.labelListUseCaseMembersInjector =
                LabelListUseCaseMembersInjector.create(apiService);

        this.labelListUseCaseProvider = LabelListUseCaseFactory.create(labelListUseCaseMembersInjector);

        this.projectStatusUseCaseMembersInjector =
                ProjectStatusUseCaseMembersInjector.create(apiService);

        this.projectStatusUseCaseProvider =
                ProjectStatusUseCaseFactory.create(projectStatusUseCaseMembersInjector);

        this.countUseCaseMembersInjector = CountUseCaseMembersInjector.create(apiService);

        this.countUseCaseProvider = CountUseCaseFactory.create(countUseCaseMembersInjector);

        this.checkUserRightUseCaseMembersInjector =
                CheckUserRightUseCaseMembersInjector.create(apiService);

        this.checkUserRightUseCaseProvider =
                CheckUserRightUseCaseFactory.create(checkUserRightUseCaseMembersInjector);

        this.storeEventUseCaseMembersInjector =
                StoreEventUseCase_MembersInjector.create(apiService);

        this.storeEventUseCaseProvider = StoreEventUseCase_Factory.create(storeEventUseCaseMembersInjector);

        // Eleven providers in all, which must line up with the injector's create signature in
        // order.
        this.flatViewerPresenterMembersInjector =
                FlatViewerPresenterMembersInjector.create(
                        flatLevelsUseCaseProvider,
                        resourceOperationTaskProvider,
                        resourceLabelViewProvider,
                        downloadResFileInfoUseCaseProvider,
                        resourceStateUseCaseProvider,
                        accessTokenResourcesUseCaseProvider,
                        labelListUseCaseProvider,
                        projectStatusUseCaseProvider,
                        countUseCaseProvider,
                        checkUserRightUseCaseProvider,
                        storeEventUseCaseProvider);

        // Built by HomePresenterProvider from the presenter injector. This provider itself is
        // uncached; caching happens one level up, in resourceOperationViewProvider.
        this.flatViewerPresenterProvider = HomePresenterProvider.create(flatViewerPresenterMembersInjector);

        // scoped: one instance per component
        this.resourceOperationViewProvider =
                dagger.internal.DoubleCheck.provider(FlatViewerPresenterFactory.create(builder.module, flatViewerPresenterProvider));

        // Same null-checking adapter as apiService, applied to the AppComponent's tileView().
        this.tileViewProvider =
                new Factory<com.qozix.tileview.graphics.BitmapProvider>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public com.qozix.tileview.graphics.BitmapProvider get() {
                        return Preconditions.checkNotNull(
                                appComponent.tileView(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The activity gets only the operation view and the tile provider, so the presenter and
        // use cases are reached only through the operation view.
        this.activityInjector =
                FlatViewerActivityMembersInjector.create(resourceOperationViewProvider, tileViewProvider);
    }

    @Override
    public void inject(FlatViewerActivity activity) {
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private FlatViewerActivityComponent.FlatViewerActivityModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever input is missing, and checks the module
         * first.
         */
        public FlatViewerActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(FlatViewerActivityComponent.FlatViewerActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FlatViewerComponentImpl(this);
        }

        /**
         * Rejects null immediately. The module is used twice in initialize, for the label view and
         * for the operation view.
         */
        public Builder setModule(FlatViewerActivityComponent.FlatViewerActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Rejects null immediately; both anonymous factories in initialize capture this value.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
