/*
 * Injects two dependencies into an ApproveProcessActivity, a presenter and a notices adapter, each
 * drawn from its own provider held since construction. injectMembers sets mPresenter first and
 * then mMessagesAdapter, calling get on each provider once per call.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.ApproveProcessPresenter;
import com.netease.bimdesk.ui.view.adapter.NoticesAdapter;

import javax.inject.Provider;

public final class ApproveProcessActivityMembersInjector implements MembersInjector<ApproveProcessActivity> {
    private final Provider<ApproveProcessPresenter> presenterProvider;

    private final Provider<NoticesAdapter> adapterProvider;

    public ApproveProcessActivityMembersInjector(Provider<ApproveProcessPresenter> presenterProvider, Provider<NoticesAdapter> adapterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        // Each provider is asserted non-null before it is stored, so under enabled assertions the
        // first null argument stops construction.
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<ApproveProcessActivity> create(Provider<ApproveProcessPresenter> presenterProvider, Provider<NoticesAdapter> adapterProvider) {
        return new ApproveProcessActivityMembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(ApproveProcessActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // If the presenter provider throws, nothing is set; if the adapter provider throws,
        // mPresenter has already been assigned.
        instance.mPresenter = presenterProvider.get();
        instance.mMessagesAdapter = adapterProvider.get();
    }
}
