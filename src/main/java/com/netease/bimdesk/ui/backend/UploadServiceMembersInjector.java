/*
 * A Dagger members injector that sets four fields of an UploadService from providers: the
 * repository, two ConfigurableThreadPool instances and a GetCurrentUserUseCase. get() is called on
 * each provider at every injectMembers call. Whether the same or fresh instances are injected
 * depends on how each provider is scoped.
 */
package com.netease.bimdesk.ui.backend;

import com.netease.bimdesk.data.executor.ConfigurableThreadPool;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.GetCurrentUserUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UploadServiceMembersInjector implements MembersInjector<UploadService> {

    private final Provider<BimRepository> dataManagerProvider;

    private final Provider<ConfigurableThreadPool> localDaoProvider;

    private final Provider<ConfigurableThreadPool> remoteDaoProvider;

    private final Provider<GetCurrentUserUseCase> taskProvider;

    public UploadServiceMembersInjector(Provider<BimRepository> dataManagerProvider, Provider<ConfigurableThreadPool> localDaoProvider, Provider<ConfigurableThreadPool> remoteDaoProvider, Provider<GetCurrentUserUseCase> taskProvider) {


        // assertionsDisabled is the constant true, so none of these checks can throw. A null
        // provider is kept and only fails when injectMembers calls get().
        if (!assertionsDisabled && dataManagerProvider == null) {
            throw new AssertionError();
        }

        this.dataManagerProvider = dataManagerProvider;

        if (!assertionsDisabled && localDaoProvider == null) {
            throw new AssertionError();
        }

        this.localDaoProvider = localDaoProvider;


        if (!assertionsDisabled && remoteDaoProvider == null) {
            throw new AssertionError();
        }

        this.remoteDaoProvider = remoteDaoProvider;


        if (!assertionsDisabled && taskProvider == null) {
            throw new AssertionError();
        }

        this.taskProvider = taskProvider;
    }


    @Override
    public void injectMembers(UploadService service) {

        // A null service throws before any provider is queried.
        if (service == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        service.fileRepository = this.dataManagerProvider.get();
        // localDaoProvider feeds uploadExecutor and remoteDaoProvider feeds cycleExecutor.
        // Swapping the two pool arguments swaps the executors.
        service.uploadExecutor = this.localDaoProvider.get();
        service.cycleExecutor = this.remoteDaoProvider.get();
        service.checker = this.taskProvider.get();
    }

    private static final boolean assertionsDisabled = true;

    /**
     * Static factory that takes the providers in the same order as the constructor.
     */
    public static MembersInjector<UploadService> create(Provider<BimRepository> dataManagerProvider, Provider<ConfigurableThreadPool> localDaoProvider, Provider<ConfigurableThreadPool> remoteDaoProvider, Provider<GetCurrentUserUseCase> taskProvider) {

        return new UploadServiceMembersInjector(dataManagerProvider, localDaoProvider, remoteDaoProvider, taskProvider);
    }
}
