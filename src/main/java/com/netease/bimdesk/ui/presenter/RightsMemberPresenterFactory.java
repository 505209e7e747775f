/*
 * Builds RightsMemberPresenter for Dagger by calling its no-argument constructor and then handing
 * the instance to the stored MembersInjector. Each get() therefore returns a new presenter whose
 * view and use case fields are already set. A presenter built with the constructor alone keeps
 * those fields null.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates {@link RightsMemberPresenter} instances with their members injected.
 */
public final class RightsMemberPresenterFactory implements Factory<RightsMemberPresenter> {

    /**
     * The null check in the constructor runs only when assertions are enabled for this class.
     */
    private static final boolean $assertionsDisabled = !RightsMemberPresenterFactory.class.desiredAssertionStatus();

    private final MembersInjector<RightsMemberPresenter> membersInjector;

    public RightsMemberPresenterFactory(MembersInjector<RightsMemberPresenter> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
    }

    public RightsMemberPresenter get() {
        return MembersInjectors.injectMembers(membersInjector,
                new RightsMemberPresenter());
    }

    public static Factory<RightsMemberPresenter> create(
            MembersInjector<RightsMemberPresenter> membersInjector) {
        return new RightsMemberPresenterFactory(membersInjector);
    }
}
