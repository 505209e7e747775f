/*
 * Builds the object graph that fills a FileListActivity's injected members from a module and an
 * AppComponent. The Builder requires both, and the constructor runs initialize, which chains
 * providers from the bottom up. The AppComponent's BimRepository feeds each use case's members
 * injector and factory. Those use-case providers feed the presenter and the ResourceListProxy. The
 * final activityInjector gathers the presenter, ResourceOpener, FolderCreationProxy and
 * ResourceListProxy providers, so build must finish before inject can be called.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.BimFileUseCase;
import com.netease.bimdesk.domain.usecase.BimFileUseCaseFactory;
import com.netease.bimdesk.domain.usecase.BimFileUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCaseFactory;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.DeleteDownloadTaskUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadTaskUseCaseFactory;
import com.netease.bimdesk.domain.usecase.DeleteDownloadTaskUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.GetResourceListUseCase;
import com.netease.bimdesk.domain.usecase.GetResourceListUseCaseFactory;
import com.netease.bimdesk.domain.usecase.GetResourceListUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.ResourcesUseCase;
import com.netease.bimdesk.domain.usecase.ResourcesUseCaseFactory;
import com.netease.bimdesk.domain.usecase.ResourcesUseCaseMembersInjector;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase_Factory;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase_MembersInjector;
import com.netease.bimdesk.ui.helper.ResourceOpener;
import com.netease.bimdesk.ui.presenter.FileListPresenter;
import com.netease.bimdesk.ui.presenter.FileListPresenterFactory;
import com.netease.bimdesk.ui.presenter.FileListPresenter_MembersInjector;
import com.netease.bimdesk.ui.view.activity.FileListActivity;
import com.netease.bimdesk.ui.view.activity.FileListActivityMembersInjector;
import com.netease.bimdesk.ui.view.presenter.FolderCreationProxy;
import com.netease.bimdesk.ui.view.presenter.FolderCreationProxy_Factory;
import com.netease.bimdesk.ui.view.presenter.ResourceListProxy;
import com.netease.bimdesk.ui.view.presenter.ResourceListProxy_Factory;
import com.netease.bimdesk.ui.view.presenter.ResourceListProxy_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Holds one Provider or MembersInjector per binding. Every field is assigned exactly once in
 * initialize and is afterwards read only through the chain that starts at activityInjector.
 */
@SuppressWarnings("unchecked")
public final class FileListComponentImpl implements FileListActivityInjector {
    /**
     * Comes from the module, not from an inject call. The presenter injector, the folder-creation
     * proxy and the resource-list proxy factory all share it.
     */
    private Provider<FileListActivity> activity;
    /**
     * Asks the AppComponent on every get() and keeps nothing itself. All six use cases below are
     * injected from this one provider.
     */
    private Provider<BimRepository> apiService;
    private MembersInjector<GetResourceListUseCase> getResourceListUseCaseMembersInjector;
    private Provider<GetResourceListUseCase> getResourceListUseCaseProvider;
    private MembersInjector<DeleteDownloadTaskUseCase> deleteDownloadTaskUseCaseMembersInjector;
    private Provider<DeleteDownloadTaskUseCase> deleteDownloadTaskUseCaseProvider;
    private MembersInjector<DeleteDownloadResUseCase> deleteDownloadResUseCaseMembersInjector;
    private Provider<DeleteDownloadResUseCase> deleteDownloadResUseCaseProvider;
    private MembersInjector<ResourcesUseCase> resourcesUseCaseMembersInjector;
    private Provider<ResourcesUseCase> resourcesUseCaseProvider;
    private MembersInjector<FileListPresenter> fileListPresenterMembersInjector;
    private Provider<FileListPresenter> fileListPresenterProvider;
    private Provider<ResourceOpener> resourceOpenerProvider;
    private Provider<FolderCreationProxy<FileListActivity>> folderCreationProxyProvider;
    private MembersInjector<BimFileUseCase> bimFileUseCaseMembersInjector;
    private Provider<BimFileUseCase> bimFileUseCaseProvider;
    private MembersInjector<StoreEventUseCase> storeEventUseCaseMembersInjector;
    private Provider<StoreEventUseCase> storeEventUseCaseProvider;
    private MembersInjector<ResourceListProxy<FileListActivity>> resourceListProxyMembersInjector;
    private Provider<ResourceListProxy<FileListActivity>> resourceListProxyProvider;
    /**
     * The top of the graph and the only field that inject touches.
     */
    private MembersInjector<FileListActivity> activityInjector;

    /**
     * Reachable only through Builder.build, which has already rejected a missing module or
     * AppComponent. The assert runs only when the JVM has assertions enabled.
     */
    private FileListComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here because each create call receives a field's current value. A provider
     * must be assigned before any line that passes it on. Moving apiService below the use-case
     * injectors, for example, would hand them null.
     */
    private void initialize(final Builder builder) {

        this.activity = FileListActivityFactory.create(builder.module);

        // Adapts the AppComponent's bimRepository() into a Provider. If that method returns null,
        // checkNotNull throws a NullPointerException with the message below instead of letting
        // null reach a use case.
        this.apiService =
                new Factory<BimRepository>() {
                    // Read once, when this factory object is created during initialize, so later
                    // setAppComponent calls on the same builder don't affect this component.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public BimRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.bimRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Each use case follows the same two steps: a members injector that fills it from
        // apiService, then a factory built from that injector.
        this.getResourceListUseCaseMembersInjector =
                GetResourceListUseCaseMembersInjector.create(apiService);

        this.getResourceListUseCaseProvider =
                GetResourceListUseCaseFactory.create(getResourceListUseCaseMembersInjector);

        this.deleteDownloadTaskUseCaseMembersInjector =
                DeleteDownloadTaskUseCaseMembersInjector.create(apiService);

        this.deleteDownloadTaskUseCaseProvider =
                DeleteDownloadTaskUseCaseFactory.create(deleteDownloadTaskUseCaseMembersInjector);

        this.deleteDownloadResUseCaseMembersInjector =
                DeleteDownloadResUseCaseMembersInjector.create(apiService);

        this.deleteDownloadResUseCaseProvider =
                DeleteDownloadResUseCaseFactory.create(deleteDownloadResUseCaseMembersInjector);

        this.resourcesUseCaseMembersInjector = ResourcesUseCaseMembersInjector.create(apiService);

        this.resourcesUseCaseProvider = ResourcesUseCaseFactory.create(resourcesUseCaseMembersInjector);

        // The presenter receives the activity and four use-case providers, and the delete-task and
        // delete-resource providers are reused by the resource-list proxy. Nothing in this
        // component caches the presenter, since there is no DoubleCheck here.
        this.fileListPresenterMembersInjector =
                FileListPresenter_MembersInjector.create(
                        activity,
                        getResourceListUseCaseProvider,
                        deleteDownloadTaskUseCaseProvider,
                        deleteDownloadResUseCaseProvider,
                        resourcesUseCaseProvider);

        this.fileListPresenterProvider =
                FileListPresenterFactory.create(fileListPresenterMembersInjector);

        // Same adapter pattern as apiService, applied to the AppComponent's resourceOpener(); a
        // null return fails with a NullPointerException on each get().
        this.resourceOpenerProvider =
                new Factory<ResourceOpener>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ResourceOpener get() {
                        return Preconditions.checkNotNull(
                                appComponent.resourceOpener(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Depends only on the activity, so it sits outside the use-case chain.
        this.folderCreationProxyProvider = FolderCreationProxy_Factory.create(activity);

        this.bimFileUseCaseMembersInjector = BimFileUseCaseMembersInjector.create(apiService);

        this.bimFileUseCaseProvider = BimFileUseCaseFactory.create(bimFileUseCaseMembersInjector);

        this.storeEventUseCaseMembersInjector = StoreEventUseCase_MembersInjector.create(apiService);

        this.storeEventUseCaseProvider = StoreEventUseCase_Factory.create(storeEventUseCaseMembersInjector);

        // Shares the delete-task and delete-resource providers already given to the presenter. It
        // adds the BimFile and StoreEvent use cases, which only this proxy receives.
        this.resourceListProxyMembersInjector =
                ResourceListProxy_MembersInjector.create(
                        deleteDownloadTaskUseCaseProvider,
                        deleteDownloadResUseCaseProvider,
                        bimFileUseCaseProvider,
                        storeEventUseCaseProvider);

        // The factory needs both the members injector and the activity provider, so both must
        // already be assigned.
        this.resourceListProxyProvider =
                ResourceListProxy_Factory.create(resourceListProxyMembersInjector, activity);

        // Collects the four providers whose values end up in the activity's injected members; this
        // must be the last assignment because it reads all four.
        this.activityInjector =
                FileListActivityMembersInjector.create(
                        fileListPresenterProvider,
                        resourceOpenerProvider,
                        folderCreationProxyProvider,
                        resourceListProxyProvider);
    }

    /**
     * Fills the fields of an activity that already exists and never creates one. Every call goes
     * through the same injector and therefore the same providers.
     */
    @Override
    public void inject(FileListActivity activity) {
        activityInjector.injectMembers(activity);
    }

    /**
     * Collects the two required inputs. The private constructor means instances come only from
     * builder().
     */
    public static final class Builder {
        private FileListActivityInjector.FileListActivityModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing type's canonical name. The module is
         * checked first, so when both are unset the message names the module.
         */
        public FileListActivityInjector build() {
            if (module == null) {
                throw new IllegalStateException(FileListActivityInjector.FileListActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new FileListComponentImpl(this);
        }

        /**
         * Null is rejected here with a NullPointerException, so build's checks catch only a setter
         * that was never called.
         */
        public Builder setModule(FileListActivityInjector.FileListActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Null is rejected immediately; the value is read later by the anonymous factories in
         * initialize.
         */
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
