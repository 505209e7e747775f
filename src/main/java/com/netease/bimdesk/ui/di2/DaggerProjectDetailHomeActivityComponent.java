/*
 * Wires the project home activity: one BimRepository provider from the app component feeds two use
 * cases, ApproveTabTipUseCase and ProjectDetailUseCase2. Those use cases and the module-supplied
 * activity make up a ProjectDetailHomePresenter, which inject sets on the activity. The repository
 * provider is shared, so both use cases reach the app component through the same Factory. The
 * presenter is cached per component by DoubleCheck; the other providers go back to their factories
 * on every request. All the links are created in the constructor from the Builder, which requires
 * the module and the app component.
 */
package com.netease.bimdesk.ui.di2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ApproveTabTipUseCase;
import com.netease.bimdesk.domain.usecase.ApproveTabTipUseCase_Factory;
import com.netease.bimdesk.domain.usecase.ApproveTabTipUseCase_MembersInjector;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCase2;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCaseFactory2;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCaseMembersInjector2;
import com.netease.bimdesk.ui.base.ActivityFactory;
import com.netease.bimdesk.ui.presenter.ProjectDetailHomePresenter;
import com.netease.bimdesk.ui.presenter.ProjectDetailHomePresenterInjector;
import com.netease.bimdesk.ui.presenter.ProjectDetailHomePresenterProvider;
import com.netease.bimdesk.ui.view.activity.ProjectDetailHomeActivity;
import com.netease.bimdesk.ui.view.activity.ProjectDetailHomeActivityMembersInjector;
import javax.inject.Provider;

/**
 * 一个项目首页的组件
 */
public final class DaggerProjectDetailHomeActivityComponent
        implements ProjectDetailHomeActivityComponent {

    /**
     * Reached only through Builder.build, which has already checked both inputs; the assert is
     * active only with assertions enabled.
     */
    private DaggerProjectDetailHomeActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The presenter's view is the activity produced from the module, not the argument passed
        // to inject.
        this.activityProvider = ActivityFactory.create(builder.module);
        // Shared by both use case injectors below; each get calls the app component again and
        // throws a NullPointerException with this message on a null repository.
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
        // The injectors and providers must be created in this order, because each create call
        // takes a field assigned on an earlier line.
        this.useCaseInjector = ApproveTabTipUseCase_MembersInjector.create(repositoryProvider);
        this.tabTipUseCaseProvider = ApproveTabTipUseCase_Factory.create(useCaseInjector);
        // The second use case reuses the same repositoryProvider, so both use cases receive
        // whatever repository the app component returns at the time they are injected.
        this.detailUseCaseInjector = ProjectDetailUseCaseMembersInjector2.create(repositoryProvider);
        this.detailUseCaseProvider = ProjectDetailUseCaseFactory2.create(detailUseCaseInjector);
        // The presenter injector receives three providers: the activity, the tab tip use case and
        // the detail use case.
        this.presenterInjector = ProjectDetailHomePresenterInjector.create(activityProvider, tabTipUseCaseProvider,
                detailUseCaseProvider);
        // Cached, so repeated inject calls through this component share one presenter and the two
        // use cases injected into it.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(ProjectDetailHomePresenterProvider.create(presenterInjector));
        this.activityInjector = ProjectDetailHomeActivityMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ProjectDetailHomeActivity activity) {
        activityInjector.injectMembers(activity);
    }

    private Provider<ProjectDetailHomeActivity> activityProvider;
    private Provider<BimRepository> repositoryProvider;
    private MembersInjector<ApproveTabTipUseCase> useCaseInjector;
    private Provider<ApproveTabTipUseCase> tabTipUseCaseProvider;
    private MembersInjector<ProjectDetailUseCase2> detailUseCaseInjector;
    private Provider<ProjectDetailUseCase2> detailUseCaseProvider;
    private Provider<ProjectDetailHomePresenter> presenterProvider;
    private MembersInjector<ProjectDetailHomePresenter> presenterInjector;
    private MembersInjector<ProjectDetailHomeActivity> activityInjector;


    public static final class Builder {

        private ProjectDetailHomeActivityModule module;
        private AppComponent appComponent;

        private Builder() {}

        public Builder setProjectDetailHomeActivityModule(
                ProjectDetailHomeActivityModule projectdetailhomeactivitymodule) {
            // Null is rejected at once; never setting the module is reported by build.
            this.module = Preconditions.checkNotNull(projectdetailhomeactivitymodule);
            return this;
        }

        public Builder setAppModule(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Fails with IllegalStateException for a missing module before it checks the app
         * component, so only the first missing input is named.
         */
        public ProjectDetailHomeActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        ProjectDetailHomeActivityModule.class.getCanonicalName()
                                + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerProjectDetailHomeActivityComponent(this);
        }
    }

}
