/*
 * Builds the graph that fills a FileRecordFragment with a FileRecordPresenter. The fragment
 * provider comes from the module through FragmentFactory, and a record-paging use case is built on
 * the AppComponent's BimRepository. Both feed the presenter's members injector. The presenter
 * provider is cached with DoubleCheck and handed to the fragment injector that inject uses.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.RecordPageUseCase;
import com.netease.bimdesk.domain.usecase.RecordPageUseCaseFactory;
import com.netease.bimdesk.domain.usecase.RecordPageUseCaseMembersInjector;
import com.netease.bimdesk.ui.base.FragmentFactory;
import com.netease.bimdesk.ui.presenter.FileRecordPresenter;
import com.netease.bimdesk.ui.presenter.FileRecordPresenterFactory;
import com.netease.bimdesk.ui.presenter.FileRecordPresenterInjector;
import com.netease.bimdesk.ui.view.fragment.FileRecordFragment;
import com.netease.bimdesk.ui.view.fragment.FileRecordFragmentMembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FileRecordComponentImpl implements FileRecordFragmentComponent {
    /**
     * Comes from the module, not from the fragment passed to inject; only the presenter injector
     * uses it.
     */
    private Provider<FileRecordFragment> fragmentProvider;
    /**
     * Asks the AppComponent on every get() and throws a NullPointerException if it returns null.
     */
    private Provider<BimRepository> apiService;
    private MembersInjector<RecordPageUseCase> recordPageUseCaseMembersInjector;
    private Provider<RecordPageUseCase> recordPageUseCaseProvider;
    private MembersInjector<FileRecordPresenter> fileRecordPresenterMembersInjector;
    private Provider<FileRecordPresenter> fileRecordPresenterProvider;
    private MembersInjector<FileRecordFragment> fragmentInjector;

    /**
     * Only Builder.build calls this, after checking both inputs; the assert runs only with
     * assertions enabled.
     */
    private FileRecordComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each create call receives current field values, so the fragment and use-case providers must
     * be assigned before the presenter injector. The presenter provider must in turn come before
     * fragmentInjector.
     */
    private void initialize(final Builder builder) {

        this.fragmentProvider = FragmentFactory.create(builder.module);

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

        // The use case is filled from apiService by its injector; the factory is then built from
        // that injector.
        this.recordPageUseCaseMembersInjector = RecordPageUseCaseMembersInjector.create(apiService);

        this.recordPageUseCaseProvider =
                RecordPageUseCaseFactory.create(recordPageUseCaseMembersInjector);

        // The presenter gets exactly two providers, the fragment and the record-paging use case.
        this.fileRecordPresenterMembersInjector =
                FileRecordPresenterInjector.create(fragmentProvider, recordPageUseCaseProvider);

        // one presenter instance per component
        this.fileRecordPresenterProvider =
                dagger.internal.DoubleCheck.provider(
                        FileRecordPresenterFactory.create(fileRecordPresenterMembersInjector));

        // Receives the cached presenter provider, so every injection through this component sees
        // the instance created on the first get().
        this.fragmentInjector = FileRecordFragmentMembersInjector.create(fileRecordPresenterProvider);
    }

    @Override
    public void inject(FileRecordFragment fragment) {
        fragmentInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private FileRecordFragmentComponent.FileRecordFragmentModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing input, checking the module first.
         */
        public FileRecordFragmentComponent build() {
            if (module == null) {
                throw new IllegalStateException(FileRecordFragmentComponent.FileRecordFragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FileRecordComponentImpl(this);
        }

        /**
         * Rejects null immediately, so build's check fires only if this setter was never called.
         */
        public Builder setModule(FileRecordFragmentComponent.FileRecordFragmentModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Rejects null immediately; initialize captures this value in the repository factory.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
