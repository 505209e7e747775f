/*
 * Dagger factory that builds a ResourceDownloadTask with a repository taken from the provider and
 * then runs the members injector on it. get and newTask both build a new task on each call, and
 * create is the static entry point.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DownloadTaskFactory implements Factory<ResourceDownloadTask> {
    /**
     * Set to true in the static block, so the null checks in the constructor never throw.
     */
    private static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }

    private final MembersInjector<ResourceDownloadTask> membersInjector;
    private final Provider<BimRepository> repositoryProvider;

    public DownloadTaskFactory(MembersInjector<ResourceDownloadTask> membersInjector, Provider<BimRepository> repositoryProvider) {
        if (!assertionsOff && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!assertionsOff && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ResourceDownloadTask get() {
        return newTask();
    }

    /**
     * Each call asks the provider for a repository, passes it to the constructor, then injects
     * members into the new task before returning it.
     */
    public ResourceDownloadTask newTask() {
        return MembersInjectors.injectMembers(
                membersInjector, new ResourceDownloadTask(repositoryProvider.get()));
    }

    public static Factory<ResourceDownloadTask> create(
            MembersInjector<ResourceDownloadTask> membersInjector, Provider<BimRepository> repositoryProvider) {
        return new DownloadTaskFactory(membersInjector, repositoryProvider);
    }
}
