/*
 * Injects a CordovaAppActivity with an HttpResourceLoader from the Cordova library and a
 * SignatureUploadPresenter. Each injectMembers call gets one value from each provider and writes
 * them to resourceLoader and presenter, in that order.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.ui.presenter.SignatureUploadPresenter;

import javax.inject.Provider;

import org.apache.cordova.HttpResourceLoader;

public final class CordovaAppActivityMembersInjector implements MembersInjector<CordovaAppActivity> {
    private final Provider<HttpResourceLoader> resourceLoaderProvider;

    private final Provider<SignatureUploadPresenter> presenterProvider;

    /**
     * Both providers must be non-null; the asserts check this only when assertions are enabled.
     */
    public CordovaAppActivityMembersInjector(Provider<HttpResourceLoader> resourceLoaderProvider, Provider<SignatureUploadPresenter> presenterProvider) {
        assert resourceLoaderProvider != null;
        this.resourceLoaderProvider = resourceLoaderProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CordovaAppActivity> create(Provider<HttpResourceLoader> resourceLoaderProvider, Provider<SignatureUploadPresenter> presenterProvider) {
        return new CordovaAppActivityMembersInjector(resourceLoaderProvider, presenterProvider);
    }

    @Override
    public void injectMembers(CordovaAppActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The target's fields are written directly, so they must stay visible to this class within
        // the same package.
        instance.resourceLoader = resourceLoaderProvider.get();
        instance.presenter = presenterProvider.get();
    }
}
