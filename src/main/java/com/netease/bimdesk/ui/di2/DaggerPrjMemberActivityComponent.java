/*
 * Builds the injector for the project member screen: the app component's BimRepository goes into a
 * ProjectMemberListUseCase. That use case and the module's FilterListView go into a
 * ProjectMemberPresenter, which inject sets on the activity. The providers are chained once in the
 * constructor from the Builder, so inject only runs the finished members injector. Nothing is
 * wrapped in DoubleCheck, so no instance is cached: each inject call asks every provider again,
 * and each provider goes back to its factory.
 */
package com.netease.bimdesk.ui.di2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ProjectMemberListUseCase;
import com.netease.bimdesk.domain.usecase.UserListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ProjectMemberListUseCaseMembersInjector;
import com.netease.bimdesk.ui.presenter.ProjectMemberPresenter;
import com.netease.bimdesk.ui.presenter.ProjectMemberPresenterInjector;
import com.netease.bimdesk.ui.presenter.ProjectMemberPresenterProvider;
import com.netease.bimdesk.ui.view.activity.PrjMemberActivity;
import com.netease.bimdesk.ui.view.activity.PrjMemberActivityMembersInjector;
import com.netease.bimdesk.ui.view.contract.FilterListView;
import javax.inject.Provider;

public final class DaggerPrjMemberActivityComponent implements PrjMemberActivityComponent {

    /**
     * Reached only through Builder.build after its checks; the assert does nothing unless
     * assertions are enabled.
     */
    private DaggerPrjMemberActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Not cached, so each time the presenter chain needs a FilterListView the module's factory
        // is asked again.
        this.filterListViewProvider = PrjMemberViewFactory.create(builder.module);
        // Reads the repository from the app component on every get and throws a
        // NullPointerException with this message if it comes back null.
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
        // Each provider is created from ones assigned above it, so these lines must keep their
        // order or a factory would receive a null field.
        this.useCaseInjector = ProjectMemberListUseCaseMembersInjector.create(repositoryProvider);
        this.useCaseProvider = UserListUseCaseFactory.create(useCaseInjector);
        this.presenterInjector = ProjectMemberPresenterInjector.create(filterListViewProvider, useCaseProvider);
        this.presenterProvider = ProjectMemberPresenterProvider.create(presenterInjector);
        // The activity receives the presenter provider's output directly, with no view wrapper in
        // between.
        this.activityInjector = PrjMemberActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(PrjMemberActivity activity) {
        activityInjector.injectMembers(activity);
    }

    private Provider<FilterListView> filterListViewProvider;

    private Provider<ProjectMemberListUseCase> useCaseProvider;
    private MembersInjector<ProjectMemberListUseCase> useCaseInjector;

    private Provider<BimRepository> repositoryProvider;

    private Provider<ProjectMemberPresenter> presenterProvider;
    private MembersInjector<ProjectMemberPresenter> presenterInjector;

    private MembersInjector<PrjMemberActivity> activityInjector;


    public static final class Builder {
        private PrjMemberActivityModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Rejects null at once; leaving the module unset is reported by build instead.
         */
        public Builder setPrjMemberActivityModule(
                PrjMemberActivityModule prjMemberActivityModule) {
            this.module = Preconditions.checkNotNull(prjMemberActivityModule);
            return this;
        }

        public Builder setAppModule(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the module if it is missing, otherwise naming the
         * app component if that is missing.
         */
        public PrjMemberActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        PrjMemberActivityModule.class.getCanonicalName()
                                + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName()
                                + " must be set");
            }
            return new DaggerPrjMemberActivityComponent(this);
        }
    }
}
