/*
 * Fills a ChooseProjectActivity with a ProjectListAdapter and a ProjectListPresenter, taken from
 * the two providers passed to the constructor.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.ProjectListPresenter;
import com.netease.bimdesk.ui.view.adapter.ProjectListAdapter;

import javax.inject.Provider;

public final class ChooseProjectActivityMembersInjector implements MembersInjector<ChooseProjectActivity> {
    private final Provider<ProjectListAdapter> adapterProvider;

    private final Provider<ProjectListPresenter> presenterProvider;

    public ChooseProjectActivityMembersInjector(Provider<ProjectListAdapter> adapterProvider, Provider<ProjectListPresenter> presenterProvider) {
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * create forwards the providers in the constructor's order, adapter first and then presenter;
     * swapping them would not compile because the two provider types differ.
     */
    public static MembersInjector<ChooseProjectActivity> create(Provider<ProjectListAdapter> adapterProvider, Provider<ProjectListPresenter> presenterProvider) {
        return new ChooseProjectActivityMembersInjector(adapterProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ChooseProjectActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The adapter is fetched and set before the presenter, so a failing presenter provider
        // leaves the adapter field already filled.
        instance.adapter = adapterProvider.get();
        instance.presenter = presenterProvider.get();
    }
}
