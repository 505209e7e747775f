/*
 * Sets the presenter field of a UserInfoSettingActivity to a UserProfilePresenter taken from the
 * provider passed in; create is a static form of the constructor.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.UserProfilePresenter;

import javax.inject.Provider;

public final class UserInfoSettingActivityMembersInjector implements MembersInjector<UserInfoSettingActivity> {
    private final Provider<UserProfilePresenter> presenterProvider;

    public UserInfoSettingActivityMembersInjector(Provider<UserProfilePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UserInfoSettingActivity> create(Provider<UserProfilePresenter> presenterProvider) {
        return new UserInfoSettingActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UserInfoSettingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is overwritten on each call, so injecting the same activity twice replaces the
        // first presenter with whatever the provider returns the second time.
        instance.presenter = presenterProvider.get();
    }
}
