/*
 * Builds the graph that fills a FileMarkListActivity, whose only injected dependency is a
 * LabelListPresenter. initialize turns the module into a PageListView provider. It turns the
 * AppComponent's BimRepository into three use-case providers: paged label list, member role update
 * and count. All four go to the presenter's members injector, and the resulting presenter provider
 * goes to the activity injector. build must succeed, with both the module and the AppComponent
 * set, before inject can run.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.CountUseCase;
import com.netease.bimdesk.domain.usecase.CountUseCaseFactory;
import com.netease.bimdesk.domain.usecase.CountUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.PagedLabelListUseCase;
import com.netease.bimdesk.domain.usecase.PagedLabelListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.PagedLabelListUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.UpdateMemberRoleUseCase;
import com.netease.bimdesk.domain.usecase.UpdateMemberRoleUseCaseFactory;
import com.netease.bimdesk.domain.usecase.UpdateMemberRoleUseCaseMembersInjector;
import com.netease.bimdesk.ui.presenter.LabelListPresenter;
import com.netease.bimdesk.ui.presenter.LabelListPresenterFactory;
import com.netease.bimdesk.ui.presenter.LabelListPresenterInjector;
import com.netease.bimdesk.ui.view.activity.FileMarkListActivity;
import com.netease.bimdesk.ui.view.activity.FileMarkListActivityMembersInjector;
import com.netease.bimdesk.ui.view.contract.PageListView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FileMarkListComponentImpl implements FileMarkListActivityInjector {
    /**
     * The presenter's view, taken from the module through FileMarkPresenterFactory rather than
     * from the activity being injected.
     */
    private Provider<PageListView> pageListViewProvider;
    /**
     * Asks the AppComponent on every get(); the three use cases share this provider.
     */
    private Provider<BimRepository> apiService;
    private MembersInjector<PagedLabelListUseCase> pagedLabelListUseCaseMembersInjector;
    private Provider<PagedLabelListUseCase> pagedLabelListUseCaseProvider;
    private MembersInjector<UpdateMemberRoleUseCase> updateMemberRoleUseCaseMembersInjector;
    private Provider<UpdateMemberRoleUseCase> updateMemberRoleUseCaseProvider;
    private MembersInjector<CountUseCase> countUseCaseMembersInjector;
    private Provider<CountUseCase> countUseCaseProvider;
    private MembersInjector<LabelListPresenter> labelListPresenterMembersInjector;
    private Provider<LabelListPresenter> labelListPresenterProvider;
    private MembersInjector<FileMarkListActivity> activityInjector;

    /**
     * Only Builder.build calls this, after checking both inputs; the assert is active only with
     * JVM assertions enabled.
     */
    private FileMarkListComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call copies the field values it is given at that moment, so a provider must be
     * assigned above the first line that passes it on.
     */
    private void initialize(final Builder builder) {

        this.pageListViewProvider = FileMarkPresenterFactory.create(builder.module);

        // Wraps the AppComponent's bimRepository() so that a null result throws a
        // NullPointerException with the message below rather than reaching a use case.
        this.apiService =
                new Factory<BimRepository>() {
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
        this.pagedLabelListUseCaseMembersInjector =
                PagedLabelListUseCaseMembersInjector.create(apiService);

        this.pagedLabelListUseCaseProvider =
                PagedLabelListUseCaseFactory.create(pagedLabelListUseCaseMembersInjector);

        this.updateMemberRoleUseCaseMembersInjector =
                UpdateMemberRoleUseCaseMembersInjector.create(apiService);

        this.updateMemberRoleUseCaseProvider =
                UpdateMemberRoleUseCaseFactory.create(updateMemberRoleUseCaseMembersInjector);

        this.countUseCaseMembersInjector = CountUseCaseMembersInjector.create(apiService);

        this.countUseCaseProvider = CountUseCaseFactory.create(countUseCaseMembersInjector);

        // The presenter receives the view and the three use-case providers. No DoubleCheck wraps
        // its provider, so nothing in this component caches the presenter.
        this.labelListPresenterMembersInjector =
                LabelListPresenterInjector.create(
                        pageListViewProvider,
                        pagedLabelListUseCaseProvider,
                        updateMemberRoleUseCaseProvider,
                        countUseCaseProvider);

        this.labelListPresenterProvider =
                LabelListPresenterFactory.create(labelListPresenterMembersInjector);

        // The activity receives only the presenter provider, so every other binding is reached
        // through the presenter.
        this.activityInjector =
                FileMarkListActivityMembersInjector.create(labelListPresenterProvider);
    }

    @Override
    public void inject(FileMarkListActivity activity) {
        activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private FileMarkListActivityInjector.FileMarkListActivityModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming whichever input is missing, and checks the module
         * first.
         */
        public FileMarkListActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(FileMarkListActivityInjector.FileMarkListActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FileMarkListComponentImpl(this);
        }

        /**
         * Rejects null immediately, so build's null check fires only if this setter was never
         * called.
         */
        public Builder setModule(FileMarkListActivityInjector.FileMarkListActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Rejects null immediately; initialize reads this value when the repository factory is
         * created.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
