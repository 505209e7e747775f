/*
 * Builds what a NoticesProjectFragment needs: a NoticesContentPresenter fed by the module's
 * MessageNoticeView and a NoticeListUseCase from the parent, plus a NoticesAdapter whose
 * view-holder factory gets the BimRepository. Both use case and repository are fetched from the
 * AppComponent again on every request, while the presenter is memoized once per component. The
 * constructor calls initialize(), which assigns the fields in an order where each provider exists
 * before anything that takes it.
 */
package com.netease.bimdesk.ui.di2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.NoticeListUseCase;
import com.netease.bimdesk.ui.presenter.NoticesContentPresenter;
import com.netease.bimdesk.ui.presenter.NoticesProjectPresenterInjector;
import com.netease.bimdesk.ui.presenter.NoticesContentPresenterFactory;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterMembersInjector;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapterProvider;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryMembersInjector;
import com.netease.bimdesk.ui.view.adapter.ViewHolderFactoryProvider;
import com.netease.bimdesk.ui.view.contract.MessageNoticeView;
import com.netease.bimdesk.ui.view.fragment.NoticesProjectFragment;
import com.netease.bimdesk.ui.view.fragment.NoticesProjectFragmentMembersInjector;
import javax.inject.Provider;

/**
 * 一个项目的消息列表页的组件
 */
public final class DaggerNoticesProjectFragmentComponent implements NoticesProjectFragmentComponent {

    private DaggerNoticesProjectFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(NoticesProjectFragment fragment) {
        // Relies on membersInjector, which initialize() has already set by the time any caller
        // holds the component.
        membersInjector.injectMembers(fragment);
    }

    private void initialize(final Builder builder) {
        // The MessageNoticeView comes from the module set on the builder.
        this.viewProvider = NoticesProjectViewFactory.create(builder.module);
        this.noticeListUseCaseProvider = new Factory<NoticeListUseCase>() {
            // Captured from the builder once, so the provider keeps the AppComponent present at
            // build time.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public NoticeListUseCase get() {
                return provideNoticeListUseCase();
            }

            public NoticeListUseCase provideNoticeListUseCase() {
                // No caching: each request goes back to the parent, and a null result throws with
                // this message.
                return Preconditions.checkNotNull(appComponent.noticeListUseCase(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // The view and use-case providers are copied in here, so their assignments above must stay
        // before this line.
        this.presenterInjector = NoticesProjectPresenterInjector.create(viewProvider, noticeListUseCaseProvider);
        // The first presenter built is kept, so all fragments injected by this component receive
        // that one instance.
        this.presenterProvider = dagger.internal.DoubleCheck.provider(NoticesContentPresenterFactory.create(presenterInjector));
        this.repositoryProvider = new Factory<BimRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public BimRepository get() {
                return provideRepository();
            }

            public BimRepository provideRepository() {
                // Each request calls bimRepository() on the parent again; a null repository throws
                // with this message.
                return Preconditions.checkNotNull(appComponent.bimRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Order matters: the repository provider feeds the view-holder factory, which feeds the
        // adapter, which feeds the fragment injector.
        this.viewHolderFactoryInjector = ViewHolderFactoryMembersInjector.create(repositoryProvider);
        this.viewHolderFactoryProvider = ViewHolderFactoryProvider.create(viewHolderFactoryInjector);
        this.adapterInjector = NoticesAdapterMembersInjector.create(viewHolderFactoryProvider);
        this.adapterProvider = NoticesAdapterProvider.create(adapterInjector);
        this.membersInjector = NoticesProjectFragmentMembersInjector.create(presenterProvider, adapterProvider);
    }

    /**
     * These fields stay null until initialize() runs in the constructor, which happens before the
     * component is returned.
     */
    private Provider<MessageNoticeView> viewProvider;

    private Provider<NoticeListUseCase> noticeListUseCaseProvider;

    private Provider<NoticesContentPresenter> presenterProvider;
    private MembersInjector<NoticesContentPresenter> presenterInjector;

    private Provider<NoticesAdapter.ViewHolderFactory> viewHolderFactoryProvider;
    private MembersInjector<NoticesAdapter.ViewHolderFactory> viewHolderFactoryInjector;
    private Provider<BimRepository> repositoryProvider;
    private Provider<NoticesAdapter> adapterProvider;
    private MembersInjector<NoticesAdapter> adapterInjector;

    private MembersInjector<NoticesProjectFragment> membersInjector;


    public static final class Builder {
        private NoticesProjectFragmentModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder setNoticesProjectFragmentModule(NoticesProjectFragmentModule noticesProjectFragmentModule) {
            // Null is rejected immediately, so build() fails only when this setter was never
            // called.
            this.module = Preconditions.checkNotNull(noticesProjectFragmentModule);
            return this;
        }

        public Builder setAppModule(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public NoticesProjectFragmentComponent build() {
            // The module is checked before the AppComponent; a missing one gives an
            // IllegalStateException naming its class.
            if (module == null) {
                throw new IllegalStateException(NoticesProjectFragmentModule.class.getCanonicalName() + " must be set");
            }

            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new DaggerNoticesProjectFragmentComponent(this);
        }
    }
}
