/*
 * Injects a LegacyUserInfoUpdatePresenter into the presenter field of a UserNameEditActivity,
 * fetched from the provider held since construction on every injectMembers call.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.LegacyUserInfoUpdatePresenter;

import javax.inject.Provider;

public final class UserNameEditActivityMembersInjector implements MembersInjector<UserNameEditActivity> {
    private final Provider<LegacyUserInfoUpdatePresenter> presenterProvider;

    public UserNameEditActivityMembersInjector(Provider<LegacyUserInfoUpdatePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UserNameEditActivity> create(Provider<LegacyUserInfoUpdatePresenter> presenterProvider) {
        return new UserNameEditActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UserNameEditActivity instance) {
        if (instance == null) {
            // The check runs before the provider is touched, so a null activity never triggers a
            // get.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
