/*
 * Builds and injects the object graph for a TakePhotoActivity, which receives a PhotoPresenter and
 * a CompressImagesUseCase. initialize builds four use cases on the AppComponent's BimRepository,
 * each as a members injector followed by a factory, and passes them with the module's WeatherView
 * to the presenter. DoubleCheck memoizes that presenter. CompressImagesUseCase is made with a
 * no-op injector and does not use the repository. Builder requires the module and the AppComponent
 * before build.
 */
package com.netease.bimdesk.ui.di2;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.CompressImagesUseCase;
import com.netease.bimdesk.domain.usecase.CompressImagesUseCaseFactory;
import com.netease.bimdesk.domain.usecase.UploadResourceListUseCase;
import com.netease.bimdesk.domain.usecase.HomeDataUseCaseFactory;
import com.netease.bimdesk.domain.usecase.HomeDataUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ResourceListUseCase2;
import com.netease.bimdesk.domain.usecase.ResourceListUseCaseFactory2;
import com.netease.bimdesk.domain.usecase.ResourceListUseCaseMembersInjector2;
import com.netease.bimdesk.domain.usecase.UploadResSaveUseCase;
import com.netease.bimdesk.domain.usecase.UploadResSaveUseCaseFactory;
import com.netease.bimdesk.domain.usecase.UploadResSaveUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.WeatherUseCase;
import com.netease.bimdesk.domain.usecase.WeatherUseCaseFactory;
import com.netease.bimdesk.domain.usecase.WeatherUseCaseMembersInjector;
import com.netease.bimdesk.ui.di2.TakePhotoActivityComponent.TakePhotoActivityModule;
import com.netease.bimdesk.ui.presenter.PhotoPresenter;
import com.netease.bimdesk.ui.presenter.PhotoPresenterFactory;
import com.netease.bimdesk.ui.presenter.PhotoPresenterMembersInjector;
import com.netease.bimdesk.ui.view.activity.TakePhotoActivity;
import com.netease.bimdesk.ui.view.activity.TakePhotoActivityMembersInjector;
import com.netease.bimdesk.ui.view.contract.WeatherView;
import javax.inject.Provider;

/**
 * Only Builder.build creates it, after rejecting a missing module or AppComponent.
 */
public final class TakePhotoComponent implements TakePhotoActivityComponent {
    private Provider<BimRepository> serviceProvider;
    private Provider<PhotoPresenter> presenterFactory;
    private MembersInjector<ResourceListUseCase2> useCaseProvider;
    private Provider<ResourceListUseCase2> useCaseFactory;
    private Provider<WeatherView>                       viewProvider;
    private Provider<CompressImagesUseCase>                     contextProvider;
    private MembersInjector<PhotoPresenter>             presenterProvider;
    private MembersInjector<TakePhotoActivity>          takePhotoActivityInjector;
    private MembersInjector<UploadResSaveUseCase> repositoryProvider;
    private Provider<UploadResSaveUseCase> repositoryFactory;
    private MembersInjector<UploadResourceListUseCase> accountFactory2;
    private Provider<UploadResourceListUseCase> accountFactory3;
    private MembersInjector<WeatherUseCase> fileProvider;
    private Provider<WeatherUseCase> fileFactory;
    private TakePhotoComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The WeatherView the presenter reports to comes from the module through
        // ProvideTakePhotoPresenterFactory.
        this.viewProvider = ProvideTakePhotoPresenterFactory.create(builder.module);
        // Asks the captured AppComponent for bimRepository() on each get(); null throws
        // NullPointerException.
        this.serviceProvider = new Factory<BimRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public BimRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.bimRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Injector first, then factory, because the factory captures the injector field's value
        // when create runs.
        this.useCaseProvider = ResourceListUseCaseMembersInjector2.create(serviceProvider);

        this.useCaseFactory = ResourceListUseCaseFactory2.create(useCaseProvider);

        this.repositoryProvider = UploadResSaveUseCaseMembersInjector.create(serviceProvider);

        this.repositoryFactory = UploadResSaveUseCaseFactory.create(repositoryProvider);

        // accountFactory2 and accountFactory3 supply an UploadResourceListUseCase through
        // HomeDataUseCaseMembersInjector and HomeDataUseCaseFactory.
        this.accountFactory2 = HomeDataUseCaseMembersInjector.create(serviceProvider);

        this.accountFactory3 = HomeDataUseCaseFactory.create(accountFactory2);

        // fileProvider and fileFactory supply the WeatherUseCase.
        this.fileProvider = WeatherUseCaseMembersInjector.create(serviceProvider);

        this.fileFactory = WeatherUseCaseFactory.create(fileProvider);

        // Needs the view and all four use-case factories, so it follows them.
        this.presenterProvider = PhotoPresenterMembersInjector
                .create(viewProvider,
                        useCaseFactory,
                        repositoryFactory,
                        accountFactory3,
                        fileFactory);

        // Memoizes the first PhotoPresenter; later get() calls return that same instance.
        this.presenterFactory = DoubleCheck.provider(PhotoPresenterFactory.create(presenterProvider));

        // MembersInjectors.noOp() gives an injector that does nothing, so the
        // CompressImagesUseCase gets no fields injected.
        this.contextProvider =
                CompressImagesUseCaseFactory.create(MembersInjectors.noOp());

        // Built last, from the memoized presenter and the compression use case provider.
        this.takePhotoActivityInjector = TakePhotoActivityMembersInjector
                .create(presenterFactory, contextProvider);
    }

    /**
     * Injects the presenter and the compression use case into the given activity, despite the
     * parameter name fragment.
     */
    @Override
    public void inject(TakePhotoActivity fragment) {
        takePhotoActivityInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private TakePhotoActivityModule module;
        private AppComponent          appComponent;

        private Builder() {
        }

        /**
         * Checks module, then appComponent, throwing IllegalStateException that names whichever is
         * missing first.
         */
        public TakePhotoActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        TakePhotoActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new TakePhotoComponent(this);
        }

        /**
         * Rejects null right away with NullPointerException.
         */
        public Builder module(TakePhotoActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
