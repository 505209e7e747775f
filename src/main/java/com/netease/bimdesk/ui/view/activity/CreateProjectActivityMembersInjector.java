/*
 * Sets the presenter field of a CreateProjectActivity to a ProjectDetailPresenter from the
 * provider given at construction; injectMembers repeats the lookup each time it runs.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.ProjectDetailPresenter;

import javax.inject.Provider;

public final class CreateProjectActivityMembersInjector implements MembersInjector<CreateProjectActivity> {
    private final Provider<ProjectDetailPresenter> presenterProvider;

    public CreateProjectActivityMembersInjector(Provider<ProjectDetailPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CreateProjectActivity> create(Provider<ProjectDetailPresenter> presenterProvider) {
        return new CreateProjectActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CreateProjectActivity instance) {
        // Throws NullPointerException for a null activity before calling the provider, so no
        // provider work is done for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
