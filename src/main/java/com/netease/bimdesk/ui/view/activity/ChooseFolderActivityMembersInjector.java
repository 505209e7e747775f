/*
 * Injects a ChooseFolderActivity with a ChooseFolderPresenter and a FolderCreationProxy typed to
 * ChooseFolderActivity. Both providers are fixed at construction, and injectMembers assigns
 * presenter and then folderLoader.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.ChooseFolderPresenter;
import com.netease.bimdesk.ui.view.presenter.FolderCreationProxy;

import javax.inject.Provider;

public final class ChooseFolderActivityMembersInjector implements MembersInjector<ChooseFolderActivity> {
    private final Provider<ChooseFolderPresenter> presenterProvider;

    /**
     * Named adapterProvider, but it yields the FolderCreationProxy that ends up in the activity's
     * folderLoader field.
     */
    private final Provider<FolderCreationProxy<ChooseFolderActivity>> adapterProvider;

    public ChooseFolderActivityMembersInjector(Provider<ChooseFolderPresenter> presenterProvider, Provider<FolderCreationProxy<ChooseFolderActivity>> adapterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<ChooseFolderActivity> create(Provider<ChooseFolderPresenter> presenterProvider, Provider<FolderCreationProxy<ChooseFolderActivity>> adapterProvider) {
        return new ChooseFolderActivityMembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(ChooseFolderActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignment order matters on failure: if the second provider throws, presenter is already
        // set while folderLoader is left as it was.
        instance.presenter = presenterProvider.get();
        instance.folderLoader = adapterProvider.get();
    }
}
