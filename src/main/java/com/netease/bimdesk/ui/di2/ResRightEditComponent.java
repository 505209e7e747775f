/*
 * Builds and injects the object graph for a ResRightEditActivity. initialize chains providers from
 * the Builder's module and AppComponent, ending in activityInjectorProvider, which inject then
 * runs on the activity. Every use case here gets its BimRepository through serviceProvider, which
 * asks the AppComponent again on each get(). The fields hold providers and injectors, not built
 * objects, so the presenter, use cases, adapter and layout manager are only made once inject pulls
 * them. No provider here is wrapped in DoubleCheck.
 */
package com.netease.bimdesk.ui.di2;

import android.support.v7.widget.GridLayoutManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.CheckProjectNameUseCase;
import com.netease.bimdesk.domain.usecase.CheckProjectNameUseCaseFactory;
import com.netease.bimdesk.domain.usecase.CheckProjectNameUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.GetRightsInfoUseCase;
import com.netease.bimdesk.domain.usecase.GetRightsInfoUseCaseFactory;
import com.netease.bimdesk.domain.usecase.GetRightsInfoUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ProjectUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.UserListUseCase;
import com.netease.bimdesk.domain.usecase.UserListUseCaseFactory;
import com.netease.bimdesk.ui.di2.ResRightEditActivityComponent.ResRightEditActivityModule;
import com.netease.bimdesk.ui.presenter.RightsMemberPresenter;
import com.netease.bimdesk.ui.presenter.RightsMemberPresenterFactory;
import com.netease.bimdesk.ui.presenter.RightsMemberPresenterInjector;
import com.netease.bimdesk.ui.view.activity.ResRightEditActivity;
import com.netease.bimdesk.ui.view.activity.ResRightEditActivityMembersInjector;
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter;
import com.netease.bimdesk.ui.view.contract.ApproveGroupView;
import javax.inject.Provider;

/**
 * The only way to get an instance is builder().module(...).appComponent(...).build(), so
 * initialize always sees both inputs set.
 */
public final class ResRightEditComponent implements ResRightEditActivityComponent {
    private MembersInjector<CheckProjectNameUseCase> interactorProvider;
    private Provider<CheckProjectNameUseCase> interactorFactory;
    private MembersInjector<UserListUseCase> repositoryProvider;
    private Provider<UserListUseCase> repositoryFactory;
    private Provider<ResourceListAdapter> layoutManagerProvider;
    private MembersInjector<GetRightsInfoUseCase> useCaseProvider;
    private Provider<GetRightsInfoUseCase> useCaseFactory;
    private Provider<BimRepository> serviceProvider;
    private Provider<ApproveGroupView>                  viewProvider;
    private Provider<RightsMemberPresenter>             presenterFactory;
    private MembersInjector<RightsMemberPresenter>      presenterProvider;
    private Provider<GridLayoutManager>             gridLayoutManagerFactory;
    private MembersInjector<ResRightEditActivity>       activityInjectorProvider;
    /**
     * Private, so only Builder.build reaches it, and only after both null checks have passed.
     */
    private ResRightEditComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // builder.module is non-null here because build refused to continue without it.
        this.viewProvider = ResRightViewFactory.create(builder.module);
        // Captures the AppComponent once at setup and calls bimRepository() on every get(); a null
        // result throws NullPointerException with the given message rather than handing null to a
        // use case.
        this.serviceProvider = new Factory<BimRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public BimRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.bimRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each use case is two steps: a members injector that fills its fields from
        // serviceProvider, then a factory that creates the use case and runs that injector. The
        // injector field must be assigned first, because create receives the field's current
        // value.
        this.useCaseProvider = GetRightsInfoUseCaseMembersInjector.create(serviceProvider);

        this.useCaseFactory = GetRightsInfoUseCaseFactory.create(useCaseProvider);

        // UserListUseCase gets its members through ProjectUseCaseMembersInjector, fed by the same
        // serviceProvider.
        this.repositoryProvider = ProjectUseCaseMembersInjector.create(serviceProvider);

        this.repositoryFactory = UserListUseCaseFactory.create(repositoryProvider);

        this.interactorProvider = CheckProjectNameUseCaseMembersInjector.create(serviceProvider);

        this.interactorFactory = CheckProjectNameUseCaseFactory.create(interactorProvider);

        // Must come after viewProvider and all three use-case factories are assigned, since create
        // takes them as they stand now.
        this.presenterProvider =
                RightsMemberPresenterInjector.create(viewProvider,useCaseFactory,repositoryFactory, interactorFactory);

        this.presenterFactory = RightsMemberPresenterFactory.create(presenterProvider);

        // Despite its name, layoutManagerProvider supplies a ResourceListAdapter; it and the
        // GridLayoutManager provider both come straight from the module.
        layoutManagerProvider = ResRightAdapterFactory.create(builder.module);
        gridLayoutManagerFactory = ResRightLayoutManagerFactory.create(builder.module);
        // Assigned last because it consumes the presenter factory and both module providers set
        // above.
        this.activityInjectorProvider =
                ResRightEditActivityMembersInjector.create(presenterFactory,layoutManagerProvider,gridLayoutManagerFactory);
    }

    /**
     * Fills the activity's injected members through activityInjectorProvider; the parameter is the
     * activity even though it is named fragment.
     */
    @Override
    public void inject(ResRightEditActivity fragment) {
        activityInjectorProvider.injectMembers(fragment);
    }

    public static final class Builder {
        private ResRightEditActivityModule module;
        private AppComponent          appComponent;

        private Builder() {
        }

        /**
         * Checks module before appComponent, so with both missing the exception names the module
         * class.
         */
        public ResRightEditActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        ResRightEditActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ResRightEditComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException, so build's null check only fires when
         * this setter was never called.
         */
        public Builder module(ResRightEditActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
