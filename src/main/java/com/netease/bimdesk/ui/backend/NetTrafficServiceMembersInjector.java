/*
 * A Dagger members injector that fills three fields of a NetTrafficService from providers: the
 * repository and two ConfigurableThreadPool instances. The providers are captured at construction,
 * and get() is called on each one at every injectMembers call. Whether the same or fresh instances
 * are injected depends on how each provider is scoped.
 */
package com.netease.bimdesk.ui.backend;

import com.netease.bimdesk.data.executor.ConfigurableThreadPool;
import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NetTrafficServiceMembersInjector implements MembersInjector<NetTrafficService> {

    private final Provider<BimRepository> dataManagerProvider;

    private final Provider<ConfigurableThreadPool> localDaoProvider;

    private final Provider<ConfigurableThreadPool> remoteDaoProvider;

    public NetTrafficServiceMembersInjector(Provider<BimRepository> dataManagerProvider, Provider<ConfigurableThreadPool> localDaoProvider, Provider<ConfigurableThreadPool> remoteDaoProvider) {


        // assertionsDisabled is the constant true, so this test is always false. A null provider
        // is stored anyway and only fails when injectMembers calls get().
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
    }


    @Override
    public void injectMembers(NetTrafficService service) {

        // A null service throws before any provider is queried.
        if (service == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The pool from localDaoProvider becomes persistExecutor and the one from
        // remoteDaoProvider becomes uploadExecutor. Swapping those two arguments to create swaps
        // the pools.
        service.repository = this.dataManagerProvider.get();
        service.persistExecutor = this.localDaoProvider.get();
        service.uploadExecutor = this.remoteDaoProvider.get();
    }

    private static final boolean assertionsDisabled = true;

    /**
     * Static factory that takes the providers in the same order as the constructor.
     */
    public static MembersInjector<NetTrafficService> create(Provider<BimRepository> dataManagerProvider, Provider<ConfigurableThreadPool> localDaoProvider, Provider<ConfigurableThreadPool> remoteDaoProvider) {

        return new NetTrafficServiceMembersInjector(dataManagerProvider, localDaoProvider, remoteDaoProvider);
    }
}
