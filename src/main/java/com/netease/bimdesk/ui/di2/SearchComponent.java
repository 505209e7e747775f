/*
 * Builds and injects the object graph for a SearchActivity, which receives a SearchPresenter and a
 * SearchResultAdapter. initialize wires the module's PagedResourceView and the AppComponent's
 * BimRepository into a ResourcePagingUseCase, then into the presenter, while the adapter is
 * injected from the same repository provider. The presenter provider is memoized, so one component
 * hands out one presenter; the adapter provider is not. Builder must be given both the module and
 * the AppComponent before build.
 */
package com.netease.bimdesk.ui.di2;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ResourcePagingUseCase;
import com.netease.bimdesk.domain.usecase.ResourcePagingUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ResourcePagingUseCaseMembersInjector;
import com.netease.bimdesk.ui.di2.SearchActivityComponent.SearchActivityModule;
import com.netease.bimdesk.ui.presenter.SearchPresenter;
import com.netease.bimdesk.ui.presenter.SearchPresenterFactory;
import com.netease.bimdesk.ui.presenter.SearchPresenterInjector;
import com.netease.bimdesk.ui.view.activity.SearchActivity;
import com.netease.bimdesk.ui.view.activity.SearchActivityMembersInjector;
import com.netease.bimdesk.ui.view.adapter.DomainServiceInjector;
import com.netease.bimdesk.ui.view.adapter.SearchResultAdapter;
import com.netease.bimdesk.ui.view.adapter.SearchResultAdapterFactory;
import com.netease.bimdesk.ui.view.contract.PagedResourceView;
import javax.inject.Provider;

/**
 * Created only through Builder.build, after both the module and the AppComponent are known to be
 * non-null.
 */
public final class SearchComponent implements SearchActivityComponent {
    private MembersInjector<ResourcePagingUseCase> useCaseProvider;
    private Provider<ResourcePagingUseCase> useCaseFactory;
    private Provider<BimRepository> serviceProvider;
    private MembersInjector<SearchActivity>                  searchActivityInjector;
    private Provider<PagedResourceView>         viewProvider;
    private Provider<SearchPresenter>         presenterFactory;
    private MembersInjector<SearchPresenter>     presenterProvider;
    private Provider<SearchResultAdapter>           adapterFactory;
    private MembersInjector<SearchResultAdapter>      adapterProvider;
    private SearchComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The view comes from the module; build guarantees builder.module is non-null.
        this.viewProvider = SearchViewFactory.create(builder.module);
        // Asks the captured AppComponent for the repository on each get(), and throws
        // NullPointerException if it returns null.
        this.serviceProvider = new Factory<BimRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public BimRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.bimRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // The injector must exist before the factory, since the factory is created with the
        // injector's current value.
        this.useCaseProvider = ResourcePagingUseCaseMembersInjector.create(serviceProvider);
        this.useCaseFactory = ResourcePagingUseCaseFactory.create(useCaseProvider);
        this.presenterProvider =
                SearchPresenterInjector.create(viewProvider,
                        useCaseFactory);
        // DoubleCheck memoizes the first presenter, so every get() on presenterFactory returns
        // that same SearchPresenter.
        this.presenterFactory = DoubleCheck.provider(SearchPresenterFactory.create(presenterProvider));
        // The raw MembersInjector cast lets the DomainServiceInjector result sit in a
        // MembersInjector<SearchResultAdapter> field; this unchecked assignment is covered by the
        // method's @SuppressWarnings.
        adapterProvider = (MembersInjector) DomainServiceInjector.create(serviceProvider);
        // Not wrapped in DoubleCheck, unlike the presenter factory above.
        adapterFactory = SearchResultAdapterFactory.create(adapterProvider);
        // Assigned last so both the memoized presenter factory and the adapter factory already
        // exist.
        this.searchActivityInjector =
                SearchActivityMembersInjector.create(presenterFactory,adapterFactory);
    }

    /**
     * Injects the presenter and adapter into the activity; the parameter is named fragment but
     * takes a SearchActivity.
     */
    @Override
    public void inject(SearchActivity fragment) {
        searchActivityInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private SearchActivityModule module;
        private AppComponent          appComponent;

        private Builder() {
        }

        /**
         * Checks module first, then appComponent; each failure names the missing class.
         */
        public SearchActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        SearchActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SearchComponent(this);
        }

        /**
         * Null is rejected here with NullPointerException, before build is reached.
         */
        public Builder module(SearchActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
