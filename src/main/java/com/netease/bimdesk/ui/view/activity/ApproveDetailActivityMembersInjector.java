/*
 * Injects an ApproveDetailPresenter into an ApproveDetailActivity: the provider is captured at
 * construction, and each injectMembers call pulls a value from it and writes it straight into the
 * activity's approveDetailPresenter field.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.ApproveDetailPresenter;

import javax.inject.Provider;

public final class ApproveDetailActivityMembersInjector implements MembersInjector<ApproveDetailActivity> {
    private final Provider<ApproveDetailPresenter> presenterProvider;

    public ApproveDetailActivityMembersInjector(Provider<ApproveDetailPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ApproveDetailActivity> create(Provider<ApproveDetailPresenter> presenterProvider) {
        return new ApproveDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ApproveDetailActivity instance) {
        // A null target fails here with a descriptive message, before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.approveDetailPresenter = presenterProvider.get();
    }
}
