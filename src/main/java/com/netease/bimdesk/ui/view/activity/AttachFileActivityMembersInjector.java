/*
 * Supplies an AttachFileActivity with its mPresenter, a ContentPresenter obtained from the
 * provider given at construction; each injectMembers call asks the provider again.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.ContentPresenter;

import javax.inject.Provider;

public final class AttachFileActivityMembersInjector implements MembersInjector<AttachFileActivity> {
    private final Provider<ContentPresenter> presenterProvider;

    public AttachFileActivityMembersInjector(Provider<ContentPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AttachFileActivity> create(Provider<ContentPresenter> presenterProvider) {
        return new AttachFileActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AttachFileActivity instance) {
        // A null activity raises NullPointerException with a message rather than failing on the
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = presenterProvider.get();
    }
}
