/*
 * Injects an SmsLoginFragment with two dependencies: an SmsLoginPresenter into loginPresenter and
 * a SchemaPagePresenter into loginNavigator. The providers are stored at construction and asked
 * once each per injectMembers call.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.SchemaPagePresenter;
import com.netease.bimdesk.ui.presenter.SmsLoginPresenter;

import javax.inject.Provider;

public final class SmsLoginFragmentMembersInjector implements MembersInjector<SmsLoginFragment> {
    private final Provider<SmsLoginPresenter> presenterProvider;

    /**
     * Named verifyPresenterProvider, yet it supplies a SchemaPagePresenter, which the fragment
     * receives through its loginNavigator field.
     */
    private final Provider<SchemaPagePresenter> verifyPresenterProvider;

    public SmsLoginFragmentMembersInjector(Provider<SmsLoginPresenter> presenterProvider, Provider<SchemaPagePresenter> verifyPresenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert verifyPresenterProvider != null;
        this.verifyPresenterProvider = verifyPresenterProvider;
    }

    public static MembersInjector<SmsLoginFragment> create(Provider<SmsLoginPresenter> presenterProvider, Provider<SchemaPagePresenter> verifyPresenterProvider) {
        return new SmsLoginFragmentMembersInjector(presenterProvider, verifyPresenterProvider);
    }

    @Override
    public void injectMembers(SmsLoginFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The login presenter is set first; if the second provider throws, only loginPresenter has
        // changed.
        instance.loginPresenter = presenterProvider.get();
        instance.loginNavigator = verifyPresenterProvider.get();
    }
}
