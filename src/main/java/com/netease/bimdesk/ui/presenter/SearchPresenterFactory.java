/*
 * Dagger provider for SearchPresenter: create wraps a MembersInjector in a factory, and each get()
 * constructs a new presenter and fills its fields through that injector before returning it.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates {@link SearchPresenter} instances with their members injected.
 */
public final class SearchPresenterFactory implements Factory<SearchPresenter> {

    /**
     * True when assertions are off for this class; then the constructor's null check is skipped
     * and a null injector is stored as given.
     */
    private static final boolean $assertionsDisabled = !SearchPresenterFactory.class.desiredAssertionStatus();

    private final MembersInjector<SearchPresenter> membersInjector;

    public SearchPresenterFactory(MembersInjector<SearchPresenter> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
    }

    /**
     * Builds a new SearchPresenter and injects it on each call.
     */
    public SearchPresenter get() {
        return MembersInjectors.injectMembers(membersInjector,
                new SearchPresenter());
    }

    public static Factory<SearchPresenter> create(
            MembersInjector<SearchPresenter> membersInjector) {
        return new SearchPresenterFactory(membersInjector);
    }
}
