/*
 * Wires the approval management fragment: the module supplies the fragment that serves as the
 * presenter's view, and the app component supplies the BimRepository for an ApproveTabTipUseCase.
 * Both feed a ProjectApprovePresenter, which inject sets on the fragment. The presenter provider
 * is wrapped in DoubleCheck, so one component instance hands the same presenter to every fragment
 * it injects, while the fragment and use case providers are not cached. Everything is set up once
 * in the constructor, and the Builder refuses to build without both the module and the app
 * component.
 */
package com.netease.bimdesk.ui.di2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.ApproveTabTipUseCase;
import com.netease.bimdesk.domain.usecase.ApproveTabTipUseCase_Factory;
import com.netease.bimdesk.domain.usecase.ApproveTabTipUseCase_MembersInjector;
import com.netease.bimdesk.ui.base.FragmentFactory;
import com.netease.bimdesk.ui.presenter.ProjectApprovePresenter;
import com.netease.bimdesk.ui.presenter.ProjectApprovePresenterInjector;
import com.netease.bimdesk.ui.presenter.ProjectApprovePresenterProvider;
import com.netease.bimdesk.ui.view.fragment.ProjectApproveFragment;
import com.netease.bimdesk.ui.view.fragment.ProjectApproveFragmentMembersInjector;
import javax.inject.Provider;

/**
 * 一个项目的审批管理Fragment的组件
 */
public final class DaggerProjectApproveFragmentComponent
        implements ProjectApproveFragmentComponent {

    /**
     * Only Builder.build calls this, after its null checks; the assert runs only with assertions
     * enabled.
     */
    private DaggerProjectApproveFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The presenter's view comes from the module's provider rather than from the argument
        // later passed to inject.
        this.fragmentProvider = FragmentFactory.create(builder.module);
        // Each get asks the app component again; a null repository becomes a NullPointerException
        // with the message below.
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
        // Keep this order: each factory takes a provider assigned on an earlier line, and moving
        // it up would hand it null.
        this.useCaseInjector = ApproveTabTipUseCase_MembersInjector.create(repositoryProvider);
        this.useCaseProvider = ApproveTabTipUseCase_Factory.create(useCaseInjector);
        this.presenterInjector = ProjectApprovePresenterInjector.create(fragmentProvider, useCaseProvider);
        // DoubleCheck keeps the first presenter built, so every later inject through this
        // component receives that same presenter and the use case injected into it.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(ProjectApprovePresenterProvider.create(presenterInjector));
        this.membersInjector = ProjectApproveFragmentMembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ProjectApproveFragment fragment) {
        // Calling this twice with one component sets the same cached presenter on both fragments.
        membersInjector.injectMembers(fragment);
    }

    private Provider<ProjectApproveFragment> fragmentProvider;
    private Provider<BimRepository> repositoryProvider;
    private MembersInjector<ApproveTabTipUseCase> useCaseInjector;
    private Provider<ApproveTabTipUseCase> useCaseProvider;
    private Provider<ProjectApprovePresenter> presenterProvider;
    private MembersInjector<ProjectApprovePresenter> presenterInjector;
    private MembersInjector<ProjectApproveFragment> membersInjector;

    public static final class Builder {

        private ProjectApproveFragmentModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setProjectApproveFragmentModule(
                ProjectApproveFragmentModule projectapprovefragmentmodule) {
            // Null is rejected here with a NullPointerException; skipping the call is caught by
            // build.
            this.module = Preconditions.checkNotNull(projectapprovefragmentmodule);
            return this;
        }

        public Builder setAppModule(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Checks the module first, then the app component, and throws IllegalStateException naming
         * the first one missing.
         */
        public ProjectApproveFragmentComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        ProjectApproveFragmentModule.class.getCanonicalName()
                                + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName()
                                + " must be set");
            }
            return new DaggerProjectApproveFragmentComponent(this);
        }
    }
}
