/*
 * Injects an UnityPlayerActivity with a FileViewPresenter and a DefaultThreadPool, stored in
 * mUnityPresenter and mJobExecutor. The providers are fixed at construction, and injectMembers
 * asks each once per call.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.data.executor.DefaultThreadPool;
import com.netease.bimdesk.ui.presenter.FileViewPresenter;

import javax.inject.Provider;

public final class UnityPlayerActivityMembersInjector implements MembersInjector<UnityPlayerActivity> {
    private final Provider<FileViewPresenter> presenterProvider;

    private final Provider<DefaultThreadPool> jobExecutorProvider;

    /**
     * Both arguments are asserted non-null, which only takes effect when assertions are enabled.
     */
    public UnityPlayerActivityMembersInjector(Provider<FileViewPresenter> presenterProvider, Provider<DefaultThreadPool> jobExecutorProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert jobExecutorProvider != null;
        this.jobExecutorProvider = jobExecutorProvider;
    }

    public static MembersInjector<UnityPlayerActivity> create(Provider<FileViewPresenter> presenterProvider, Provider<DefaultThreadPool> jobExecutorProvider) {
        return new UnityPlayerActivityMembersInjector(presenterProvider, jobExecutorProvider);
    }

    @Override
    public void injectMembers(UnityPlayerActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is set before the thread pool; if the pool provider throws,
        // mUnityPresenter is already assigned.
        instance.mUnityPresenter = presenterProvider.get();
        instance.mJobExecutor = jobExecutorProvider.get();
    }
}
