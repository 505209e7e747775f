/*
 * Injects a UserInfoModifyPresenter into the presenter field of a UserCompanyEditActivity, asking
 * the provider held since construction once per injectMembers call.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.UserInfoModifyPresenter;

import javax.inject.Provider;

public final class UserCompanyEditActivityMembersInjector implements MembersInjector<UserCompanyEditActivity> {
    private final Provider<UserInfoModifyPresenter> presenterProvider;

    public UserCompanyEditActivityMembersInjector(Provider<UserInfoModifyPresenter> presenterProvider) {
        // The null check on the provider is an assert, so it only runs when assertions are
        // enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UserCompanyEditActivity> create(Provider<UserInfoModifyPresenter> presenterProvider) {
        return new UserCompanyEditActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UserCompanyEditActivity instance) {
        // A null activity is rejected before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
