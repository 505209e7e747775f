/*
 * Fills the mPresenter field of an ApproveFileInfoActivity with a value taken from an
 * ApproveFileInfoPresenter provider; create is a static shortcut for the constructor, and
 * injectMembers does the assignment.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.ApproveFileInfoPresenter;

import javax.inject.Provider;

public final class ApproveFileInfoActivityMembersInjector implements MembersInjector<ApproveFileInfoActivity> {
    private final Provider<ApproveFileInfoPresenter> presenterProvider;

    public ApproveFileInfoActivityMembersInjector(Provider<ApproveFileInfoPresenter> presenterProvider) {
        // Only checked when assertions are enabled; otherwise a null provider is stored and fails
        // later, at the first get inside injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ApproveFileInfoActivity> create(Provider<ApproveFileInfoPresenter> presenterProvider) {
        return new ApproveFileInfoActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ApproveFileInfoActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = presenterProvider.get();
    }
}
