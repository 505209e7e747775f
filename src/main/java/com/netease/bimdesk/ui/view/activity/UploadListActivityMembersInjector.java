/*
 * Fills an UploadListActivity with an UploadListAdapter, a RecyclerView.LayoutManager and an
 * UploadListPresenter. Each comes from a provider captured at construction, and injectMembers
 * assigns adapter, layoutManager and presenter in that order with one get per provider.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.UploadListPresenter;
import com.netease.bimdesk.ui.view.adapter.UploadListAdapter;

import javax.inject.Provider;

public final class UploadListActivityMembersInjector implements MembersInjector<UploadListActivity> {
    private final Provider<UploadListAdapter> adapterProvider;

    /**
     * Typed to the abstract RecyclerView.LayoutManager, so any layout manager subclass the
     * provider returns is accepted.
     */
    private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    private final Provider<UploadListPresenter> presenterProvider;

    /**
     * The constructor and create take the providers in the same order: adapter, layout manager,
     * presenter.
     */
    public UploadListActivityMembersInjector(
            Provider<UploadListAdapter> adapterProvider, Provider<RecyclerView.LayoutManager> layoutManagerProvider, Provider<UploadListPresenter> presenterProvider) {
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert layoutManagerProvider != null;
        this.layoutManagerProvider = layoutManagerProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UploadListActivity> create(Provider<UploadListAdapter> adapterProvider, Provider<RecyclerView.LayoutManager> layoutManagerProvider, Provider<UploadListPresenter> presenterProvider) {
        return new UploadListActivityMembersInjector(adapterProvider, layoutManagerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(UploadListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // If a provider throws partway, the fields before it are already set; for instance, a
        // layout manager failure leaves only adapter assigned.
        instance.adapter = adapterProvider.get();
        instance.layoutManager = layoutManagerProvider.get();
        instance.presenter = presenterProvider.get();
    }
}
