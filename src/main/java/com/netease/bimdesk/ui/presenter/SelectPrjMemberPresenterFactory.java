/*
 * Dagger provider for SelectPrjMemberPresenter: create wraps a MembersInjector in a factory, and
 * each get() constructs a new presenter and fills its fields through that injector before
 * returning it.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates {@link SelectPrjMemberPresenter} instances with their members injected.
 */
public final class SelectPrjMemberPresenterFactory implements Factory<SelectPrjMemberPresenter> {

    /**
     * True when assertions are off for this class; then the constructor's null check is skipped
     * and a null injector is stored as given.
     */
    private static final boolean $assertionsDisabled = !SelectPrjMemberPresenterFactory.class.desiredAssertionStatus();

    private final MembersInjector<SelectPrjMemberPresenter> membersInjector;

    public SelectPrjMemberPresenterFactory(MembersInjector<SelectPrjMemberPresenter> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
    }

    /**
     * No caching here: every call returns a separate presenter.
     */
    public SelectPrjMemberPresenter get() {
        return MembersInjectors.injectMembers(membersInjector,
                new SelectPrjMemberPresenter());
    }

    public static Factory<SelectPrjMemberPresenter> create(
            MembersInjector<SelectPrjMemberPresenter> membersInjector) {
        return new SelectPrjMemberPresenterFactory(membersInjector);
    }
}
