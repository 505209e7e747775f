/*
 * Assembles the objects for the online office viewer screen: a BimRepository from the app
 * component feeds an AccessTokenResourcesUseCase. That use case and the module's
 * ResourceDownloadView build a ResourceViewerPresenter, which the module turns into the
 * OnlineViewerView that inject sets on the activity. All the wiring happens once, in the
 * constructor, from a Builder that holds both inputs; inject then only hands the activity to the
 * prepared members injector. The download view and the online viewer view are cached per component
 * instance, while the repository, use case and presenter providers go back to their factories on
 * every request.
 */
package com.netease.bimdesk.ui.di2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCase;
import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCaseFactory;
import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCaseMembersInjector;
import com.netease.bimdesk.ui.presenter.ResourceViewerPresenter;
import com.netease.bimdesk.ui.presenter.ResourceViewerPresenterInjector;
import com.netease.bimdesk.ui.presenter.ResourceViewerPresenterProvider;
import com.netease.bimdesk.ui.view.activity.OfficeOnlineActivity;
import com.netease.bimdesk.ui.view.activity.OfficeOnlineActivityMembersInjector;
import com.netease.bimdesk.ui.view.contract.OnlineViewerView;
import com.netease.bimdesk.ui.view.contract.ResourceDownloadView;
import javax.inject.Provider;

/**
 * Office在线Activity的组件
 */
public final class DaggerOfficeOnlineActivityComponent implements OfficeOnlineActivityComponent {

    /**
     * Only Builder.build calls this, after it has checked that both inputs are set; the assert
     * runs only when the JVM has assertions enabled.
     */
    private DaggerOfficeOnlineActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // DoubleCheck keeps the first result, so every consumer in this component shares one
        // ResourceDownloadView.
        this.downloadViewProvider = dagger.internal.DoubleCheck.provider(OfficeOnlineViewFactory.create(builder.module));
        // Asks the app component on every get rather than caching; a null repository fails here
        // with a NullPointerException carrying the message below instead of failing later inside
        // the use case.
        this.repositoryProvider = new Factory<BimRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public BimRepository get() {
                return provideRepository();
            }

            public BimRepository provideRepository() {
                return Preconditions.checkNotNull(appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The order matters: each create call receives a provider assigned on an earlier line, so
        // moving a line above the one that fills its input would pass a null field into the
        // factory.
        this.useCaseInjector = AccessTokenResourcesUseCaseMembersInjector.create(repositoryProvider);
        this.useCaseProvider = AccessTokenResourcesUseCaseFactory.create(useCaseInjector);
        this.presenterInjector = ResourceViewerPresenterInjector.create(downloadViewProvider, useCaseProvider);
        this.presenterProvider = ResourceViewerPresenterProvider.create(presenterInjector);
        // Cached like the download view, so repeated inject calls on this component set the same
        // OnlineViewerView.
        this.onlineViewerViewProvider = dagger.internal.DoubleCheck.provider(OfficeOnlinePresenterViewFactory.create(builder.module, presenterProvider));
        this.activityInjector = OfficeOnlineActivityMembersInjector.create(onlineViewerViewProvider);
    }

    @Override
    public void inject(OfficeOnlineActivity activity) {
        activityInjector.injectMembers(activity);
    }

    private Provider<ResourceDownloadView> downloadViewProvider;

    private Provider<AccessTokenResourcesUseCase> useCaseProvider;
    private MembersInjector<AccessTokenResourcesUseCase> useCaseInjector;

    private Provider<BimRepository> repositoryProvider;

    private Provider<ResourceViewerPresenter> presenterProvider;
    private MembersInjector<ResourceViewerPresenter> presenterInjector;

    private Provider<OnlineViewerView> onlineViewerViewProvider;
    private MembersInjector<OfficeOnlineActivity> activityInjector;

    public static final class Builder {
        private OfficeOnlineActivityModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Null is rejected at once with a NullPointerException; never calling this is caught later
         * by build.
         */
        public Builder setOfficeOnlineActivityModule(
                OfficeOnlineActivityModule officeonlineactivitymodule) {
            this.module = Preconditions.checkNotNull(officeonlineactivitymodule);
            return this;
        }

        public Builder setAppModule(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both inputs are required: the module is checked first, then the app component, and the
         * first one missing is named in the IllegalStateException.
         */
        public OfficeOnlineActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        OfficeOnlineActivityModule.class.getCanonicalName()
                                + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName()
                                + " must be set");
            }
            return new DaggerOfficeOnlineActivityComponent(this);
        }
    }
}
