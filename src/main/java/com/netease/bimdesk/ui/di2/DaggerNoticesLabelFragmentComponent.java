/*
 * Wires a NoticesLabelFragment to a presenter and a NoticesAdapter. The presenter gets the
 * module's view and a NoticeListUseCase fetched from the AppComponent on each request, and is kept
 * as one instance per component; the adapter's view-holder factory draws the BimRepository from
 * the same parent. initialize() runs from the private constructor and sets every field in
 * dependency order, so all of them are assigned before inject() can be called.
 */
package com.netease.bimdesk.ui.di2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.NoticeListUseCase;
import com.netease.bimdesk.ui.presenter.NoticesLabelPresenter;
import com.netease.bimdesk.ui.presenter.NoticesLabelPresenter_MembersInjector;
import com.netease.bimdesk.ui.presenter.NoticesLabelPresenterFactory;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterMembersInjector;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterProvider;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryMembersInjector;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryProvider;
import com.netease.bimdesk.ui.view.contract.ApproveNoticeView;
import com.netease.bimdesk.ui.view.fragment.NoticesLabelFragment;
import com.netease.bimdesk.ui.view.fragment.NoticesLabelFragmentMembersInjector;
import javax.inject.Provider;

/**
 * 标签类型消息列表页的组件
 */
public final class DaggerNoticesLabelFragmentComponent implements NoticesLabelFragmentComponent {

    private DaggerNoticesLabelFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Supplies the ApproveNoticeView from the module given to the builder.
        this.viewProvider = NoticesLabelViewFactory.create(builder.module);
        this.noticeListUseCaseProvider = new Factory<NoticeListUseCase>() {
            // The parent is read from the builder once, when this provider is created.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public NoticeListUseCase get() {
                return provideNoticeListUseCase();
            }

            public NoticeListUseCase provideNoticeListUseCase() {
                // Nothing is cached: each get() calls the parent again, and a null use case throws
                // with this message.
                return Preconditions.checkNotNull(appComponent.noticeListUseCase(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Takes viewProvider and the use-case provider by reference now, so both must be assigned
        // above this line.
        this.presenterInjector = NoticesLabelPresenter_MembersInjector.create(viewProvider, noticeListUseCaseProvider);
        // DoubleCheck holds the first presenter it makes, so every fragment injected by this
        // component shares that presenter and the use case it received.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(NoticesLabelPresenterFactory.create(presenterInjector));
        this.repositoryProvider = new Factory<BimRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public BimRepository get() {
                return provideRepository();
            }

            public BimRepository provideRepository() {
                // Same pattern as the use case: a new call to bimRepository() on each request,
                // with null rejected.
                return Preconditions.checkNotNull(appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // The adapter chain runs repository, view-holder factory, injector, adapter; each step
        // needs the provider before it already set.
        this.viewHolderFactoryInjector = ViewHolderFactoryMembersInjector.create(repositoryProvider);
        this.viewHolderFactoryProvider = ViewHolderFactoryProvider.create(viewHolderFactoryInjector);
        this.adapterInjector = NoticesAdapterMembersInjector.create(viewHolderFactoryProvider);
        this.adapterProvider = NoticesAdapterProvider.create(adapterInjector);
        this.membersInjector = NoticesLabelFragmentMembersInjector.create(presenterProvider, adapterProvider);
    }

    @Override
    public void inject(NoticesLabelFragment fragment) {
        // Sets the fragment's presenter and adapter from the providers wired in initialize().
        membersInjector.injectMembers(fragment);
    }

    /**
     * Declared after the methods, yet all are assigned during construction because initialize()
     * runs inside the constructor.
     */
    private Provider<NoticesAdapter> adapterProvider;
    private MembersInjector<NoticesAdapter> adapterInjector;
    private Provider<NoticesAdapter.ViewHolderFactory> viewHolderFactoryProvider;
    private MembersInjector<NoticesAdapter.ViewHolderFactory> viewHolderFactoryInjector;
    private Provider<BimRepository> repositoryProvider;
    private MembersInjector<NoticesLabelFragment> membersInjector;
    private Provider<NoticesLabelPresenter> presenterProvider;
    private MembersInjector<NoticesLabelPresenter> presenterInjector;
    private Provider<NoticeListUseCase> noticeListUseCaseProvider;
    private Provider<ApproveNoticeView> viewProvider;

    public static final class Builder {

        private NoticesLabelFragmentModule module;
        private AppComponent appComponent;

        private Builder() {}

        @SuppressWarnings("ConstantConditions")
        public NoticesLabelFragmentComponent build() {
            // Both the module and the AppComponent must be set; the module is checked first and
            // the exception names the missing class.
            if (module == null) {
                throw new IllegalStateException(NoticesLabelFragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNoticesLabelFragmentComponent(this);
        }

        public Builder setNoticesLabelFragmentModule(NoticesLabelFragmentModule noticesLabelFragmentModule) {
            // A null module fails here with a NullPointerException rather than later in build().
            this.module = Preconditions.checkNotNull(noticesLabelFragmentModule);
            return this;
        }

        public Builder setAppModule(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
